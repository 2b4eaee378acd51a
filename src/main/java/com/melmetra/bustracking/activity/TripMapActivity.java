/*
 * Shows an allotted bus route on a map for one trip, reports the device's position and speed while
 * the trip runs, and reports when the device enters or leaves a stop. onCreate reads the route
 * from the intent, builds the two presenters and connects a first location client, and onMapReady
 * then asks the route presenter for the stop list. onRouteLoaded places stop markers and a 50 m
 * geofence per named stop, and starts one download task per consecutive pair of stops, each
 * chaining a parser task that draws road polylines. Starting a trip, either by the button and
 * onTripResponse or by a running trip found after load, calls startTracking, which reconnects the
 * client so onConnected requests location fixes. onLocationChanged moves the car marker, derives
 * the speed, sends the growing batch of positions and registers the geofences again. Geofence
 * broadcasts reach geofenceReceiver, which sends each new stop transition, and stopTracking undoes
 * the registrations.
 */
package com.melmetra.bustracking.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.bustracking.service.GeofenceTransitionsIntentService;

import app.model.MapPoint;
import app.model.NamedLocation;
import app.model.ServiceResponse;
import app.model.TripTrack;
import app.model.TripTrackList;
import app.model.TripUpdate;

import app.presenter.RouteDetailsPresenter;
import app.presenter.TrackingPresenter;
import app.presenter.impl.RouteStatusLoader;
import app.presenter.impl.TrackingPresenterImpl;

import com.melmetra.des_atcovation.R;

import app.tracker.util.DirectionsParser;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackPreferences;

import app.view.TripMapView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONObject;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class TripMapActivity extends AppCompatActivity implements TripMapView, OnMapReadyCallback,
        View.OnClickListener, LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback {
    private static final String TAG = "TripMapActivity";
    /**
     * Null until onMapReady; onLocationChanged checks it, while onRouteLoaded and addGeofence run
     * only after the map is ready and use it directly.
     */
    private GoogleMap map;
    /**
     * Removed and recreated on every fix under 70 m accuracy, so at most one car marker is on the
     * map.
     */
    private Marker carMarker = null;
    /**
     * Used only for network checks and the no-internet toast.
     */
    private RequestHelper playServicesChecker;
    private Button tripActionButton;
    private ProgressBar progressBar;
    /**
     * Read from the "ROUTE_DETAILS" intent extra in onCreate; it stays null when onCreate skips
     * setup, which onDestroy relies on.
     */
    private AllottedRouteModel route;
    private RouteDetailsPresenter tripPresenter;
    private TrackingPresenter routePresenter;
    /**
     * Filled by addGeofence, one geofence per named stop; removeGeofences reads the request ids
     * back from it.
     */
    private ArrayList geofences;
    /**
     * Maps a stop code to its NamedLocation; only named stops are put in, and buildRouteRequest
     * looks stops up here.
     */
    private Map routePoints;
    /**
     * Batch of positions sent with each speed update; it keeps growing until resetLocationHistory
     * clears it.
     */
    private TripTrackList locationUpdates = null;
    /**
     * The last geofence request built, kept so handleGeofenceTransition can skip an identical
     * repeat.
     */
    private TripTrackList routeRequest = null;
    /**
     * Replaced first by checkLocationSettings and later by each startTracking call.
     */
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    /**
     * Starts as the route's trip id and is overwritten by each trip response; an end request and
     * every track point use it.
     */
    private int tripId;
    private PendingIntent geofencePendingIntent;
    private boolean trafficEnabled = false;
    private Toolbar toolbar;
    /**
     * Counts every location callback, accurate or not; speed is only computed from the tenth call
     * on.
     */
    private int updateCount = 0;
    /**
     * Reference fix for the speed calculation, paired with lastTimestamp.
     */
    private Location lastLocation = null;
    /**
     * Whole seconds, matching the value computed from the current time in onLocationChanged.
     */
    private long lastTimestamp;
    /**
     * Last speed in km/h as text with two decimals, or "0" when it rounds to zero; stop
     * transitions and track points carry it.
     */
    private String currentSpeed = "0";
    /**
     * Set by startTracking, so only the tracking client requests location updates on connect.
     */
    private boolean tracking = false;
    private TextView titleView, speedView, speedUnitView;


    /**
     * Builds the request used by startTracking, which replaces the one made in
     * checkLocationSettings: a fix every 1000 ms, with the same fastest interval.
     */
    private void initLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(100);
    }


    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        // Any exception inside the try block is logged and swallowed, so a failed download returns
        // this empty string; only an IOException from closing the stream reaches the caller.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();
            // Decoded with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();

            String line = "";
            // readLine drops the line terminators, so the returned text is the response joined
            // without newlines.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            Log.d("downloadUrl", data);

            br.close();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
        finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Fetches data from url passed
     */

    private class RouteDownloadTask extends AsyncTask {

        // Downloading data in non-ui thread
        protected String downloadInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                Log.d("Background Task data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        protected void onRouteDownloaded(String result) {
            super.onPostExecute(result);

            RouteParserTask parserTask = new RouteParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(new String[]{result});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute is given a String[] directly, and varargs passes that
            // same array as params.
            return downloadInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onRouteDownloaded((String) result);
        }
    }

    /**
     * A class to parse the Google Directions in JSON format
     */
    private class RouteParserTask extends AsyncTask {
        // Parsing the data in non-ui thread
        protected List parseInBackground(String... jsonData) {

            JSONObject jObject;
            List routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                Log.d("ParserTask", jsonData[0]);
                DirectionsParser parser = new DirectionsParser();
                Log.d("ParserTask", parser.toString());
                // Starts parsing data
                routes = parser.parseRoutes(jObject);
                Log.d("ParserTask", "Executing routes");
                Log.d("ParserTask", routes.toString());
            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        protected void drawRoutes(List result) {
            ArrayList points;
            PolylineOptions lineOptionsBlack = null;
            PolylineOptions lineOptionsBlue = null;

            // Parsing failed, so there is nothing to draw
            if (result == null) {
                // With an empty list the loop does not run, both options stay null and the else
                // branch only logs.
                result = new ArrayList();
            }

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList();
                lineOptionsBlack = new PolylineOptions();
                lineOptionsBlue = new PolylineOptions();

                // Fetching i-th route
                List path = (List) result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap point = (HashMap) path.get(j);

                    // The coordinates arrive as strings; a non-numeric value throws
                    // NumberFormatException here on the UI thread.
                    double lat = Double.parseDouble((String) point.get("lat"));
                    double lng = Double.parseDouble((String) point.get("lng"));
                    com.google.android.gms.maps.model.LatLng position = new com.google.android.gms.maps.model.LatLng(lat, lng);

                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptionsBlack.addAll(points);
                lineOptionsBlue.addAll(points);
                lineOptionsBlack.width(10);
                lineOptionsBlue.width(7);
                lineOptionsBlack.color(Color.parseColor("#0277BD"));
                lineOptionsBlue.color(Color.parseColor("#4FC3F7"));

                Log.d("onPostExecute", "onPostExecute line options decoded");

            }

            // Drawing polyline in the Google Map for the i-th route
            if(lineOptionsBlack != null && lineOptionsBlue != null) {
                map.addPolyline(lineOptionsBlack);
                map.addPolyline(lineOptionsBlue);
            }
            else {
                Log.d("onPostExecute","without Polylines drawn");
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return parseInBackground((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            drawRoutes((List) result);
        }
    }

    // Builds the Google Directions url between two points
    private String getDirectionsUrl(LatLng origin,LatLng destination) {

        // Origin of route
        String str_origin = "origin="+origin.latitude+","+origin.longitude;

        // Destination of route
        String str_dest = "destination="+destination.latitude+","+destination.longitude;

        // Sensor flag
        String sensor = "sensor=false";

        // API KEY
        String key = "key=YOUR_API_KEY";

        // Building the parameters to the web service
        String parameters = str_origin+"&"+str_dest+"&"+sensor+"&"+key;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/"+output+"?"+parameters;

        return url;
    }

    /**
     * Expects the "NOTIFICATION_DETAILS" extra as "<transition text>:<stop id>" and maps the
     * entered text to 1 and the exited text to 2; any other text gives 0 and is ignored. A missing
     * extra makes split throw.
     */
    private BroadcastReceiver geofenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notificationDetails = intent.getStringExtra("NOTIFICATION_DETAILS");
            String[] geofenceDetails = notificationDetails.split(":");
            int transitionType = 0;
            if (geofenceDetails[0].equals(getString(R.string.geofence_transition_entered))) {
                transitionType = 1;
            } else if (geofenceDetails[0].equals(getString(R.string.geofence_transition_exited))) {
                transitionType = 2;
            }
            //Check if already send ANY of the previous transitions
            //If not send data to server
            if (transitionType != 0) {
                TrackPreferences trackPreferences = new TrackPreferences(TripMapActivity.this);
                // Sends the transition only when TrackPreferences does not already report this
                // transition value for the stop id.
                if (!trackPreferences.hasStringInSet(geofenceDetails[1], String.valueOf(transitionType))) {
                    handleGeofenceTransition(transitionType, geofenceDetails[1]);
                }
            }
        }
    };

    /**
     * Result callback for removeGeofences; only a successful removal is shown, as a toast.
     */
    private class LocationObserver implements ResultCallback {
        @Override
        public void onResult(Result result) {
            Status status = (Status) result;
            if (status.isSuccess()) {
                Toast.makeText(TripMapActivity.this, getString(R.string.message_geo_fence_remove),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * get pending intent
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        // To use a geofence intent service to handle the geofence transition recieved.
        Intent intent = new Intent(this, GeofenceTransitionsIntentService.class);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Takes every geofence in the list; onLocationChanged only calls this when the list is not
     * empty.
     */
    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The initial transitions to be triggered
        builder.setInitialTrigger(1);
        builder.addGeofences(geofences);
        return builder.build();
    }

    /**
     * "start" takes the trip id from the route and "end" the id returned by the server; any other
     * type leaves the trip id unset, while the crew, route and vehicle ids always come from the
     * route.
     */
    private TripUpdate buildTripRequest(String requestType) {
        TripUpdate tripRequest = new TripUpdate();
        if (requestType.equals("start")) {
            tripRequest.setTripId(route.getTripId());
        } else if (requestType.equals("end")) {
            tripRequest.setTripId(tripId);
        }
        tripRequest.setConductorId(route.getConductorId());
        tripRequest.setDriverId(route.getDriverId());
        tripRequest.setRouteId(route.getRouteId());
        tripRequest.setTrimAction(0);
        tripRequest.setVehicleId(route.getVehicleId());
        return tripRequest;
    }

    /**
     * The code must be a key in routePoints, which holds named stops only; otherwise position is
     * null and the getName call throws. The result is also kept in routeRequest for the repeat
     * check.
     */
    private TripTrackList buildRouteRequest(int fenceAction, int code) {
        NamedLocation position = (NamedLocation) routePoints.get(code);
        TripTrackList locations = new TripTrackList();
        List locationList = new ArrayList();
        TripTrack trackData = new TripTrack();
        trackData.setStopId(code);
        trackData.setFenceStatus(fenceAction);
        trackData.setTripId(tripId);
        trackData.setStopName(position.getName());
        trackData.setLatitude(position.getLatitude());
        trackData.setLongitude(position.getLongitude());
        trackData.setSpeed(currentSpeed);
        locationList.add(trackData);
        locations.setTripList(locationList);
        routeRequest = locations;
        return locations;
    }

    /**
     * Adds one point to the shared batch, so each send carries every point since the last reset;
     * for example, the third call after a reset returns a list of three points.
     */
    private TripTrackList appendLocationToRequest(Location location) {
        List trackPoints;
        TripTrack trackData;
        if(locationUpdates.getTripList().size() > 0){
            trackPoints = locationUpdates.getTripList();
            trackData = new TripTrack();
        }
        else{
            trackPoints = new ArrayList();
            trackData = new TripTrack();
        }
        trackData.setLatitude(location.getLatitude());
        trackData.setLongitude(location.getLongitude());
        trackData.setTripId(tripId);
        trackData.setSpeed(currentSpeed);
        trackPoints.add(trackData);
        locationUpdates.setTripList(trackPoints);
        return locationUpdates;
    }

    /**
     * A non-zero availability result shows the library's error dialog with request code 9000 and
     * reports false, which makes onCreate skip setup.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != 0) {
            googleAPI.getErrorDialog(this, result, 9000).show();
            return false;
        }
        return true;
    }

    private void handleLocationPermissionError(SecurityException securityException) {
        Log.e(TAG, "Invalid location permission. " +
                "You need to use ACCESS_FINE_LOCATION with geofences", securityException);
    }

    /**
     * Sends a geofence transition of a stop unless it repeats the last one sent.
     */
    private void handleGeofenceTransition(int transitionType, String stopId) {
        if (playServicesChecker.isNetworkAvailable(TripMapActivity.this)) {
            // Only the most recent request is compared, so entering stop 5 twice in a row sends
            // once, but entering 5, then 6, then 5 again sends all three.
            if (routeRequest != null
                    && ((TripTrack) routeRequest.getTripList().get(0)).getFenceStatus() == transitionType
                    && ((TripTrack) routeRequest.getTripList().get(0)).getStopId() == Integer.parseInt(stopId)) {
            } else {
                int code = Integer.parseInt(stopId.trim());
                TripTrackList location = buildRouteRequest(transitionType, code);
                // buildRouteRequest has already stored this request in routeRequest before it is
                // sent.
                routePresenter.sendGeofenceStatus(location);
            }
        } else {
            playServicesChecker.showNoInternetToast(TripMapActivity.this);
        }
    }

    /**
     * Does nothing unless the client is connected; the ids removed are the stop ids set in
     * addGeofence.
     */
    private void removeGeofences() {
        if ((googleApiClient != null) && googleApiClient.isConnected()) {
            List<String> fences = new ArrayList<>();
            for (Geofence fence : (ArrayList<Geofence>) geofences) {
                fences.add(fence.getRequestId());
            }
            try {
                LocationServices.GeofencingApi.removeGeofences(googleApiClient, fences).setResultCallback(new LocationObserver());
            } catch (SecurityException e) {
                System.out.println("GEO_Remove : " + e);
            }
        }
    }

    /**
     * Runs after the bounds are built in onRouteLoaded, so unnamed route points still widen the
     * camera view but leave no marker on the map.
     */
    private void hideEmptyMarkerInfo(List<Marker> markers) {
        for (Marker marker : markers) {
            if (marker.getTitle().equals("")) {
                marker.remove();
            }
        }
    }

    private void updateTrafficLayer() {
        if (map != null) {
            map.setTrafficEnabled(trafficEnabled);
        }
    }

    /**
     * Registers the geofence receiver and connects to Google Play services.
     */
    private void startTracking() {
        // Register for geofence events on the local broadcast manager
        LocalBroadcastManager.getInstance(this).registerReceiver(geofenceReceiver, new IntentFilter("my-event"));
        initLocationRequest();
        // Any earlier client, whether from checkLocationSettings or a previous start, stops its
        // updates and is disconnected, so only the new client delivers fixes to this activity.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        // Set before connecting so that onConnected on the new client requests location updates.
        tracking = true;
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectResult) {
        Log.d(TAG, "Connection failed: " + connectResult.toString());
    }

    @Override
    public void onRouteLoaded(LinkedList markers) {
        if (markers.size() >= 0) {
            List markerList = new ArrayList();
            LatLng latLng = null;
            MarkerOptions markerOptions;
            for (Iterator i = markers.iterator(); i.hasNext(); ) {
                MapPoint stopCoordinate = (MapPoint) i.next();
                markerOptions = new MarkerOptions();
                if (stopCoordinate.getOrder() > 1) {
                    // Requests road directions from the previous point to this one, so n points
                    // start n - 1 downloads, each drawn on its own when it completes.
                    String url = getDirectionsUrl(latLng, new LatLng(stopCoordinate.getLatitude(), stopCoordinate.getLongitude()));
                    Log.d("onMapClick", url);
                    RouteDownloadTask downloadTask = new RouteDownloadTask();
                    // Start downloading json data from Google Directions API
                    downloadTask.execute(new String[]{url});
                }

                markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(
                                (stopCoordinate.getOrder() == 1 ?
                                        R.drawable.ic_start_marker :
                                        R.drawable.ic_bus_stop_marker)));
                markerOptions.position(new LatLng(stopCoordinate.getLatitude(), stopCoordinate.getLongitude()))
                        .title(stopCoordinate.getName());
                Marker marker = map.addMarker(markerOptions);
                markerList.add(marker);
                // Only named points become geofences and routePoints entries; unnamed ones just
                // shape the route and lose their marker in hideEmptyMarkerInfo.
                if (!stopCoordinate.getName().equals("")) {
                    addGeofence(stopCoordinate.getLatitude(), stopCoordinate.getLongitude(), stopCoordinate.getCode());
                }
                latLng = new LatLng(stopCoordinate.getLatitude(), stopCoordinate.getLongitude());
                if (!stopCoordinate.getName().equals("")) {
                    NamedLocation position = new NamedLocation();
                    position.setName(stopCoordinate.getName());
                    position.setLatitude(stopCoordinate.getLatitude());
                    position.setLongitude(stopCoordinate.getLongitude());
                    routePoints.put(stopCoordinate.getCode(), position);
                }
            }
            // LatLngBounds.Builder.build throws on an empty builder, so an empty marker list fails
            // here.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (Marker marker : (List<Marker>) markerList) {
                boundsBuilder.include(marker.getPosition());
            }

            // Fits all markers with 100 px of padding.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100);

            hideEmptyMarkerInfo(markerList);
            map.moveCamera(cu);
            Handler handler = new Handler();
            // Two seconds after the route is drawn, a trip that is already running (non-zero id
            // and status 1) gets the end-trip button and resumes tracking without a new start
            // request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tripId != 0 && (route.getTripStatus() == 1)) {
                        tripActionButton.setText(R.string.title_end_trip);
                        tripActionButton.setBackgroundColor(ContextCompat.getColor(TripMapActivity.this, R.color.button_remove));
                        startTracking();
                    }
                }
            }, 2000);
        } else {
            Toast.makeText(this, "No route point available.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(Result result) {
        onGeofenceResult((Status) result);
    }

    /**
     * Location callback. The car marker and camera move only for fixes under 70 m accuracy, and
     * the first such fix seeds lastLocation and lastTimestamp. Speed needs the tenth update and
     * accuracy under 25 m. For example, 50 m in 5 s is 10 m/s, which gives "36.00". At 40 km/h or
     * more the toolbar takes the over-speed colour. Geofences, once any exist, are registered again
     * on every call.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (map != null) {
            // The traffic layer is applied again on each fix as well as when the switch changes.
            map.setTrafficEnabled(trafficEnabled);
        }
        // Coarser fixes leave the marker and camera in place; they still count toward updateCount
        // but never pass the 25 m speed check.
        if(location.getAccuracy() < 70.0) {
            if (carMarker != null) {
                carMarker.remove();
            }
            MarkerOptions carMarkerOptions = new MarkerOptions();
            carMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_marker));
            carMarkerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
            if (map != null) {
                carMarker = map.addMarker(carMarkerOptions);
                map.animateCamera(CameraUpdateFactory.newLatLng(carMarkerOptions.getPosition()));
            }
            // Only the first accurate fix seeds the reference point; later ones replace it in the
            // speed block.
            if (lastLocation == null) {
                lastLocation = location;
                lastTimestamp = (new Date()).getTime() / 1000;
            }
        }
        System.out.println("Accuracy : " + location.getAccuracy() + " , Speed: " + location.getSpeed());
        long time = (new Date()).getTime() / 1000;
        // lastLocation cannot be null here, because a fix under 25 m is also under 70 m and has
        // seeded it on this or an earlier call. The time check keeps the divisor at one second or
        // more.
        if (++updateCount > 9 && location.getAccuracy() < 25.0 && time > lastTimestamp) {
            double distance = lastLocation.distanceTo(location);
            // Speed in km/h from metres per second
            double speed = 3.6 * (distance / (time - lastTimestamp));
            currentSpeed = String.format(Locale.ENGLISH, "%.2f", speed);
            // A rounded zero is stored as "0", the same form as the field's initial value.
            currentSpeed = currentSpeed.equals("0.00") ? "0" : currentSpeed;
            lastTimestamp = time;
            lastLocation = location;
            int color = ContextCompat.getColor(this, (speed >= 40.00) ? R.color.over_speed : R.color.theme_color);
            toolbar.setBackgroundColor(color);
            speedView.setVisibility(View.VISIBLE);
            speedUnitView.setVisibility(View.VISIBLE);
            speedView.setText(currentSpeed);
            TripTrackList locations = appendLocationToRequest(location);
            // The whole accumulated batch is sent, not only this fix.
            routePresenter.sendLocationUpdates(locations);
        }
        // Every geofence is registered again on each fix, with the activity's onResult logging the
        // outcome.
        if (!geofences.isEmpty()) {
            try {
                LocationServices.GeofencingApi.addGeofences(googleApiClient, buildGeofencingRequest(), getGeofencePendingIntent()).setResultCallback(this);
            } catch (SecurityException securityException) {
                // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
                handleLocationPermissionError(securityException);
            }
        }
    }


    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateBusLocation(TripTrack responseLocation) {
    }

    @Override
    public void onTripResponse(ServiceResponse response) {
        tripId = Integer.parseInt(response.getId());
        if (tripId != 0 && !response.isErrorInService()) {
            tripActionButton.setText(R.string.title_end_trip);
            tripActionButton.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.button_remove));
            startTracking();
        } else if (tripId == 0 && !response.isErrorInService()) {
            stopTracking(2);

        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        TripMapActivity.this.map = map;
        if (playServicesChecker.isNetworkAvailable(this)) {
            tripPresenter.loadRouteDetails(route.getRouteId(), 1);
        } else {
            playServicesChecker.showNoInternetToast(TripMapActivity.this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected - isConnected ...............: " + googleApiClient.isConnected());
        if (tracking) {
            requestLocationUpdates();
        }

    }

    /**
     * Only logs the outcome of a geofence registration.
     */
    public void onGeofenceResult(Status status) {
        String message;
        if (status.isSuccess()) {
            // successfully registered
            message = "Geo added successfully";
        } else {
            // Registering failed.
            message = "Geo failed";
        }
        Log.d(TAG, message);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_trip_action) {
            if (playServicesChecker.isNetworkAvailable(TripMapActivity.this)) {
                String actionType = tripActionButton.getText().toString();
                TripUpdate tripRequest = null;
                if (actionType.equals(getString(R.string.title_start_trip))) {
                    tripRequest = buildTripRequest("start");
                } else if (actionType.equals(getString(R.string.title_end_trip))) {
                    tripRequest = buildTripRequest("end");
                }
                tripPresenter.updateTrip(tripRequest);
            } else {
                playServicesChecker.showNoInternetToast(TripMapActivity.this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        playServicesChecker = new RequestHelper();
        if (playServicesChecker.isNetworkAvailable(this)) {
            if (checkPlayServices()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar = findViewById(R.id.tbl_trip_activity);
                setSupportActionBar(toolbar);
                titleView = findViewById(R.id.tv_tbl_title);
                speedView = findViewById(R.id.tv_tbl_speed);
                speedUnitView = findViewById(R.id.tv_tbl_speed_unit);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // The route extra must be present, since its trip id is read on the next line.
                route = (AllottedRouteModel) getIntent().getSerializableExtra("ROUTE_DETAILS");
                tripId = route.getTripId();
                supportMapFragment.getMapAsync(this);
                tripActionButton = findViewById(R.id.bt_trip_action);
                progressBar = findViewById(R.id.progress_bar);
                geofences = new ArrayList<>();
                geofencePendingIntent = null;
                locationUpdates = new TripTrackList();
                locationUpdates.setTripList(new ArrayList());
                routePoints = new HashMap<>();
                Switch trafficSwitch = findViewById(R.id.sw_traffic);
                trafficSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        trafficEnabled = b;
                        updateTrafficLayer();
                    }
                });
                geofences = new ArrayList<>();
                tripActionButton.setOnClickListener(this);
                // Status 2 marks a finished trip, so the action button and speed display are
                // hidden from the start.
                if (route.getTripStatus() == 2) {
                    tripActionButton.setVisibility(View.GONE);
                    speedView.setVisibility(View.INVISIBLE);
                    speedUnitView.setVisibility(View.INVISIBLE);
                }
                tripPresenter = new RouteStatusLoader(this);
                routePresenter = new TrackingPresenterImpl(this);
                // Connects the first location client and checks the device's location settings
                // before any route is loaded.
                checkLocationSettings();
            }
        } else {
            playServicesChecker.showNoInternetToast(TripMapActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // The route is only loaded when the screen was set up
        if (route != null) {
            // Passing the route's status means a finished trip (status 2) also clears the stored
            // transitions and hides the controls.
            stopTracking(route.getTripStatus());
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Adds a geofence around a stop and draws its circle on the map.
     */
    public void addGeofence(double latitude, double longitude, int stopId) {
        Geofence geo = new Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(String.valueOf(stopId))

                .setCircularRegion(
                        latitude,
                        longitude,
                        50.0F
                )
                // Set the expiration duration of the geofence; it never expires.
                .setExpirationDuration(-1L)
                // Set the transition types of interest. Alerts are only generated for these
                // transition. We track entry and exit transitions.
                .setTransitionTypes(3)
                // Create the geofence.
                .build();
        geofences.add(geo);

        CircleOptions circleOptions = new CircleOptions().center(new LatLng(latitude, longitude)).radius(50.0)
                .fillColor(0x40ff0000).strokeColor(0).strokeWidth(2);
        map.addCircle(circleOptions);
    }


    /**
     * Builds the first client and a 1000 ms location request, then asks the settings API whether
     * the device settings satisfy it, with the dialog always shown if needed.
     */
    public void checkLocationSettings() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                LocationSettingsResult locationResult = (LocationSettingsResult) result;
                Status status = locationResult.getStatus();
                locationResult.getLocationSettingsStates();

                // A status code of 6 starts the status's own resolution dialog with request code
                // 1000; a failure to launch it is ignored.
                if(status.getStatusCode() == 6) {
                    try {
                        status.startResolutionForResult(TripMapActivity.this, 1000);
                    } catch (IntentSender.SendIntentException e) {}
                }
            }
        });
    }

    @Override
    public void resetLocationHistory() {
        locationUpdates.getTripList().clear();
        updateCount = 0;
    }

    /**
     * Uses whichever locationRequest is current; without location permission the SecurityException
     * is printed and no updates start.
     */
    protected void requestLocationUpdates() {
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                    locationRequest, this);
            Log.d(TAG, "Location update started ..............: ");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Geofences and location updates are only removed while the client is connected, while the
     * receiver is unregistered in every case.
     */
    protected void stopTracking(int status) {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            removeGeofences();
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            Log.d(TAG, "Location update stopped .......................");
            googleApiClient.disconnect();
        }

        LocalBroadcastManager.getInstance(TripMapActivity.this).unregisterReceiver(geofenceReceiver);

        // Status 2 clears TrackPreferences, including the record of transitions already sent, and
        // hides the trip controls.
        if (status == 2) {
            TrackPreferences trackPreferences = new TrackPreferences(TripMapActivity.this);
            trackPreferences.clearPreferences();
            tripActionButton.setVisibility(View.GONE);
            speedView.setVisibility(View.INVISIBLE);
            speedUnitView.setVisibility(View.INVISIBLE);
        }
    }

}

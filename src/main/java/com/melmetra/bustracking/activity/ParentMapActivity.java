/*
 * Shows a bus route and the live bus position on a Google map for an admin or a parent, depending
 * on the USER_TYPE extra. onCreate checks the network and Play services, starts the async map load
 * and asks RouteStatusLoader for the route points. onRouteLoaded places stop markers, frames the
 * camera and, for each pair of consecutive stops, runs DownloadTask then ParserTask to draw the
 * road path between them. If the route arrives before onMapReady, it is held in pendingRoute and
 * replayed there. For trips with a non-zero status, refreshTimer polls the trip track, and each
 * updateBusLocation call moves the bus marker and recolours the toolbar.
 */
package com.melmetra.bustracking.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.bustracking.model.StudentRouteModel;

import com.melmetra.des_atcovation.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import app.model.MapPoint;
import app.model.ServiceResponse;
import app.model.TripTrack;

import app.presenter.RouteDetailsPresenter;
import app.presenter.TripPresenter;

import org.json.JSONObject;

import com.google.android.gms.common.GoogleApiAvailability;

import app.presenter.impl.RouteStatusLoader;
import app.presenter.impl.TripPresenterImpl;

import app.tracker.util.DirectionsParser;
import app.tracker.util.RequestHelper;

import app.view.TripMapView;

public class ParentMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        View.OnClickListener, TripMapView {
    private GoogleMap map;
    private AllottedRouteModel allottedRoute;
    private StudentRouteModel studentRoute;
    // 1 = admin, 3 = parent
    private int userType;
    private Timer refreshTimer;
    private TripPresenter tripPresenter;
    /**
     * Markers for every route point, in list order; rebuilt on each onRouteLoaded and read later
     * by highlightMyStop.
     */
    private List stopMarkers;
    private Marker busMarker = null;
    /**
     * Route list that arrived before the map was ready; onMapReady consumes it and sets it back to
     * null.
     */
    private LinkedList pendingRoute;
    private Toolbar toolbar;
    private TextView titleView, speedView, speedUnitView;
    /**
     * Passed as the second argument of each loadTripTrack poll; updateBusLocation overwrites it
     * with the last response's trip detail id.
     */
    private int lastSpeed = 0;
    SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_map);
        RequestHelper requestHelper = new RequestHelper();

        // With no network the activity closes at once; if Play services are missing it stays open
        // with no map, presenters or timer, which is why onDestroy null-checks refreshTimer.
        if (requestHelper.isNetworkAvailable(this)) {
            if (checkPlayServices()) {
                toolbar = (Toolbar) findViewById(R.id.tbl_parent_map);
                titleView = (TextView) findViewById(R.id.tv_tbl_title);
                speedView = (TextView) findViewById(R.id.tv_tbl_speed);
                speedUnitView = (TextView) findViewById(R.id.tv_tbl_speed_unit);
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);

                RouteDetailsPresenter attendancePresenter = new RouteStatusLoader(this);
                tripPresenter = new TripPresenterImpl(this);
                int trip_id;

                // Both branches load route details with the same flag; only the source model and
                // userType differ, and those decide later which trip id is polled and which trip
                // status is checked.
                if(getIntent().getStringExtra("USER_TYPE").equals("Admin")) {
                    allottedRoute = (AllottedRouteModel) getIntent().
                            getSerializableExtra("ROUTE_DETAILS");
                    userType = 1;
                    trip_id = allottedRoute.getRouteId();
                    attendancePresenter.loadRouteDetails(trip_id, 1);
                } else if(getIntent().getStringExtra("USER_TYPE").equals("Parent")) {
                    studentRoute = (StudentRouteModel) getIntent().
                            getSerializableExtra("ROUTE_DETAILS");
                    userType = 3;
                    trip_id = studentRoute.getRouteId();
                    attendancePresenter.loadRouteDetails(trip_id, 1);
                }
                // Created here but only started by scheduleTripRefresh once the route has been
                // drawn.
                refreshTimer = new Timer();
            }
        } else {
            new RequestHelper().showNoInternetToast(this);
            finish();
        }
    }

    /**
     * Reads the whole response body into one string with line breaks dropped; any failure is only
     * logged and returns an empty string, which ParserTask's JSON parsing then rejects, so that
     * leg gets no polyline.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream stream = null;
        HttpURLConnection con = null;

        try {
            URL url = new URL(strUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.connect();
            stream = con.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            Log.d("downloadUrl", data);
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return data;
    }

    /**
     * One instance runs per route leg; onPostExecute runs on the UI thread and chains the
     * downloaded JSON into a new ParserTask.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
                Log.d("Background Task data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }
    }

    private class ParserTask extends AsyncTask<String, Void, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                Log.d("ParserTask", jsonData[0]);
                DirectionsParser directionsParser = new DirectionsParser();
                Log.d("ParserTask", directionsParser.toString());
                routes = directionsParser.parseRoutes(jObject);
                Log.d("ParserTask", "Executing routes");
                Log.d("ParserTask", routes.toString());
            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> routes) {
            ArrayList points;
            PolylineOptions lineOptionsBelow = null;
            PolylineOptions lineOptionsAbove = null;
            // The options are rebuilt on every pass, so when Directions returns several routes
            // only the last one's lines are drawn.
            for (int i = 0; routes != null && i < routes.size(); i++) {
                points = new ArrayList<LatLng>();
                lineOptionsBelow = new PolylineOptions();
                lineOptionsAbove = new PolylineOptions();
                List<HashMap<String, String>> path = routes.get(i);
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }
                lineOptionsBelow.addAll(points);
                lineOptionsAbove.addAll(points);
                // The same points are drawn twice, width 10 underneath and width 7 on top, so a
                // 1.5-pixel edge of the lower colour shows on each side of the upper line.
                lineOptionsBelow.width(10);
                lineOptionsAbove.width(7);
                lineOptionsBelow.color(Color.parseColor("#0277BD"));
                lineOptionsAbove.color(Color.parseColor("#4FC3F7"));
                Log.d("onPostExecute", "onPostExecute line options decoded");
            }
            if (lineOptionsBelow != null && lineOptionsAbove != null) {
                map.addPolyline(lineOptionsBelow);
                map.addPolyline(lineOptionsAbove);
            } else {
                Log.d("onPostExecute", "without Polylines drawn");
            }
        }
    }

    /**
     * Builds a Directions API GET URL; for example, points (12.9, 77.6) and (13.0, 77.7) become
     * "...directions/json?origin=12.9,77.6&destination=13.0,77.7&sensor=false&key=...".
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String parameters = str_origin + "&" + str_dest + "&sensor=false" + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
        String output = "https://maps.googleapis.com/maps/api/directions/" + "json";
        String url = output + "?" + parameters;

        return url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Returns true for every item, so no menu item reaches the superclass handler.
        return true;
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // 0 means Play services are available
        if (status != 0) {
            Dialog dialog = googleApiAvailability.getErrorDialog(this, status, 9000);
            dialog.show();
            return false;
        }
        return true;
    }

    private void hideEmptyInfoWindows(List markers) {
        // Markers with an empty title are removed from the map but stay in the list. Their
        // positions were already added to the camera bounds, so they still affect the framing.
        for (Marker marker : (List<Marker>) markers) {
            if (marker.getTitle().equals("")) {
                marker.remove();
            }
        }
    }

    private void highlightMyStop() {
        LatLng myStopPoint = new LatLng(studentRoute.getLatitude(), studentRoute.getLongitude());
        for (Marker marker : (List<Marker>) stopMarkers) {
            LatLng markerPoint = marker.getPosition();
            // Exact double comparison, so the student's stop must carry the same coordinates as
            // the route point for its icon to change.
            if (markerPoint.latitude == myStopPoint.latitude &&
                    markerPoint.longitude == myStopPoint.longitude)
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_stop_marker));
        }
    }

    /**
     * The first poll runs after 5 s, then every 10 s, on the Timer's background thread rather than
     * the UI thread.
     */
    private void scheduleTripRefresh() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (userType == 1) {
                    tripPresenter.loadTripTrack(allottedRoute.getTripId(), lastSpeed, 0);
                }

                if (userType == 3) {
                    tripPresenter.loadTripTrack(studentRoute.getTripId(), lastSpeed, 0);
                }
            }
        };

        refreshTimer.schedule(task, 5 * 1000, 10 * 1000);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRouteLoaded(LinkedList list) {
        if (map == null) {
            pendingRoute = list;
            return;
        }
        // The first list item must have order 1; otherwise prevLatLng is still null when the first
        // directions URL is built.
        stopMarkers = new ArrayList<Marker>();
        LatLng prevLatLng = null;
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            MapPoint item = (MapPoint) i.next();
            MarkerOptions markerOptions = new MarkerOptions();
            // For each stop after the first, one Directions request runs for the leg from the
            // previous point, so n stops start n-1 downloads in parallel with marker placement.
            if (item.getOrder() > 1) {
                String url = getDirectionsUrl(prevLatLng, new LatLng(item.getLatitude(),
                        item.getLongitude()));
                Log.d("onMapClick", url);
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute(url);
            }
            markerOptions.icon(BitmapDescriptorFactory.fromResource(item.getOrder() == 1 ? R.drawable.ic_start_marker : R.drawable.ic_bus_stop_marker));
            markerOptions.position(new LatLng(item.getLatitude(), item.getLongitude())).title(item.getName());
            Marker stopMarker = map.addMarker(markerOptions);
            stopMarkers.add(stopMarker);
            prevLatLng = new LatLng(item.getLatitude(), item.getLongitude());
        }
        // LatLngBounds.Builder.build throws when no point was included, so the route list must not
        // be empty.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker markerWrapper : (List<Marker>) stopMarkers)
            builder.include(markerWrapper.getPosition());
        LatLngBounds bounds = builder.build();
        int padding = 100;
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        hideEmptyInfoWindows(stopMarkers);
        map.moveCamera(cu);
        // Polling starts only when the trip status from the intent is non-zero. That status never
        // changes during the activity, so a status-0 trip never shows a bus.
        if (userType == 3) {
            highlightMyStop();
            if (studentRoute.getTripStatus() != 0)
                scheduleTripRefresh();
        }
        if (userType == 1 && allottedRoute.getTripStatus() != 0){
            scheduleTripRefresh();
        }
    }

    @Override
    public void updateBusLocation(TripTrack location) {
        // Only one bus marker exists at a time; the old one is removed before the new position is
        // added.
        if (busMarker != null)
            busMarker.remove();
        speedView.setVisibility(View.VISIBLE);
        speedUnitView.setVisibility(View.VISIBLE);
        // A null speed counts as 0. For example, "45.5" parses to 45.5, which is at least 40 and
        // picks over_speed, while "39" keeps theme_color.
        int color = ContextCompat.getColor(this, (location.getSpeed() != null ?
                Float.parseFloat(location.getSpeed()) : 0.0f) >= 40 ? R.color.over_speed : R.color.theme_color);
        speedView.setText(location.getSpeed());
        lastSpeed = location.getTripDetailId();
        MarkerOptions busMarkerOptions = new MarkerOptions();
        busMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_marker));
        busMarkerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())).title(getString(R.string.title_bus_is_here));
        busMarker = map.addMarker(busMarkerOptions);
        map.animateCamera(CameraUpdateFactory.newLatLng(busMarkerOptions.getPosition()));
        int trip_status = 0;
        if (userType == 1) trip_status = allottedRoute.getTripStatus();
        else if (userType == 3) trip_status = studentRoute.getTripStatus();

        // Status 2 stops polling after this update, hides the speed and overrides the colour
        // chosen above. Because the status comes from the intent, a status-2 trip shows exactly
        // one position.
        if (trip_status == 2) {
            refreshTimer.cancel();
            speedView.setVisibility(View.INVISIBLE);
            speedUnitView.setVisibility(View.INVISIBLE);
            color = Color.parseColor("#733b7d");
        }
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void onTripResponse(ServiceResponse response) {

    }

    @Override
    public void onMapReady(GoogleMap mapWrapper) {
        map = mapWrapper;
        // The field is cleared before the replay so the route is drawn only once; map is now
        // non-null, so onRouteLoaded will not store it again.
        if (pendingRoute != null) {
            LinkedList route = pendingRoute;
            pendingRoute = null;
            onRouteLoaded(route);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fab) {
            Toast.makeText(this, "fab_clicked", Toast.LENGTH_SHORT).show();
        }
    }
}

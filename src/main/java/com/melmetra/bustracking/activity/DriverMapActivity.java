/*
 * Map screen that collects location fixes from the fused location provider and lets the driver tag
 * the current position as a stop. onCreate checks Play services, builds a GoogleApiClient and
 * loads the map, then requestLocationSettings builds and connects a second client and asks the
 * settings API to check high-accuracy settings. When the client connects, onConnected starts
 * updates; each fix becomes lastLocation and is added to locationPoints when its accuracy is under
 * 11. Tapping the fab opens StopPickupFragment with the last fix. Updates stop in onPause and
 * restart in onResume only if the client is already connected.
 */
package com.melmetra.bustracking.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.melmetra.des_atcovation.R;

import app.driver.fragments.StopPickupFragment;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.model.PickUpPoint;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class DriverMapActivity extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, View.OnClickListener {


    LocationRequest locationRequest;
    GoogleApiClient apiClient;
    /**
     * A HashSet, so a PickUpPoint equal to one already stored by equals and hashCode is not added
     * again.
     */
    Set locationPoints = new HashSet();
    Location lastLocation;
    String lastUpdateTime;

    SupportMapFragment mapFragment;
    FloatingActionButton fab;
    MaterialTapTargetPrompt tapTarget;
    /**
     * Set in onMapReady to the loaded map; null until getMapAsync calls back.
     */
    private GoogleMap locationListener;

    /**
     * Any code other than 0, the SUCCESS value, shows Play's error dialog and returns false;
     * onCreate then calls finish.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability helper = GoogleApiAvailability.getInstance();
        int resultCode = helper.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            helper.getErrorDialog(this, resultCode, 9000).show();
            return false;
        }
        return true;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("DriverMapActivity", "Connection failed: " + connectionResult.toString());
    }

    /**
     * Every 10 s, no faster than every 5 s, at priority 100, which is high accuracy.
     * requestLocationSettings later replaces this request with one of the same values.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(100);
    }

    private void logCurrentLocation() {
        Log.d("DriverMapActivity", "UI update initiated .............");
        if (null != lastLocation) {
            String latitude = String.valueOf(lastLocation.getLatitude());
            String longitude = String.valueOf(lastLocation.getLongitude());
            System.out.println("At Time: " + lastUpdateTime + "Latitude: " + latitude + "Longitude: " + longitude + "Accuracy: " + lastLocation.getAccuracy() + "Provider: " + lastLocation.getProvider());
            float geoAccuracy = 11;
            // Location accuracy is in meters: a fix at 8.5 is stored, while one at 15 is only
            // printed.
            if (lastLocation.getAccuracy() < geoAccuracy) {
                locationPoints.add(new PickUpPoint("", lastLocation.getLatitude(), lastLocation.getLongitude()));
                // All stored points are printed after each accepted fix, so the output grows with
                // the set.
                for (PickUpPoint p : (Set<PickUpPoint>) (locationPoints)) {
                    System.out.println("MY_VALLL " + p);
                }
            }
        } else {
            Log.d("DriverMapActivity", "location is null ...............");
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("DriverMapActivity", "Firing onLocationChanged..............................................");
        lastLocation = location;
        // This is the time the callback ran, not the time of the fix itself.
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        logCurrentLocation();
    }

    /**
     * Also shows the fab again, which onClick hides while the stop form is open.
     */
    public void addLocationPoint(PickUpPoint point) {
        locationPoints.add(point);
        fab.setVisibility(View.VISIBLE);
    }

    public void showFab() {
        fab.setVisibility(View.VISIBLE);
    }

    public void requestLocationSettings() {
        // Replaces the client built in onCreate, so onStart, onStop, onResume and the update calls
        // all act on this client from here on.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Connecting here, during onCreate, means onConnected can arrive before or after onStart's
        // connect call.
        apiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                onSettingsResult((LocationSettingsResult) result);
            }

            public void onSettingsResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                // Status code 6: the user can fix the location settings through a dialog.
                if (status.getStatusCode() == 6) {
                    try {
                        // The settings dialog's result is delivered back to this activity under
                        // request code 1000; a failure to send its intent is dropped.
                        status.startResolutionForResult(DriverMapActivity.this, 1000);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                }
            }

        });
    }

    public void showAddStopTour() {
        // Stops a second prompt from stacking while one is still showing.
        if (tapTarget != null) {
            return;
        }
        tapTarget = new MaterialTapTargetPrompt.Builder(DriverMapActivity.this)
                .setTarget(findViewById(R.id.fab))
                .setPrimaryText(getString(R.string.title_add_bus_stop))
                .setSecondaryText(getString(R.string.message_tap_to_tag_this_location))
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt tapTargetView, int intAction) {
                        // Release the prompt so it can be shown again.
                        if (intAction == 3) {
                            tapTarget = null;
                        }

                    }
                }).create();
        tapTarget.show();

    }


    protected void startLocationUpdates() {
        try {
            // Without location permission the call throws SecurityException, which is printed and
            // swallowed, so the screen stays open with no updates.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            Log.d("DriverMapActivity", "Location update started ..............: ");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        Log.d("DriverMapActivity", "Location update stopped .......................");
    }

    @Override
    public void onMapReady(GoogleMap map) {
        locationListener = map;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Fires when the client connects, including when the connect in onStart finishes after
        // onResume had skipped starting updates.
        Log.d("DriverMapActivity", "onConnected - isConnected ...............: " + apiClient.isConnected());
        startLocationUpdates();
    }

    @Override
    public void onClick(View v) {
        // The form opens only after an earlier fix has set lastLocation. The
        // form is added to the back stack, so Back removes it.
        if (v.getId() == R.id.fab && lastLocation != null) {
            // The fab stays hidden until addLocationPoint or showFab shows it again.
            fab.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            // The fragment gets the coordinates of the most recent fix, whether or not its
            // accuracy passed the under-11 test.
            bundle.putDouble("LATITUDE", lastLocation.getLatitude());
            bundle.putDouble("LONGITUDE", lastLocation.getLongitude());
            Fragment f = new StopPickupFragment();
            f.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.pop_in_up, R.anim.pop_out_up)
                    .replace(R.id.fragment_holder, f, "TAG_STOP")
                    .addToBackStack(null)
                    .commit();

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // finish does not end onCreate, so the code below still runs even when Play services is
        // unavailable.
        if (!checkPlayServices()) {
            finish();
        }
        createLocationRequest();
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        setContentView(R.layout.activity_driver_map);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_map_screen));
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        Button btnRefresh = (Button) findViewById(R.id.btn_refresh);
        // onMapReady is called later, once the map has loaded.
        mapFragment.getMapAsync(this);
        fab.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        // Runs last, after the views are bound, and swaps in the client it builds.
        requestLocationSettings();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_fab_info) {
            showAddStopTour();
        } else if (id == R.id.menu_card_info) {
            Intent intent = new Intent(this, ParentMapActivity.class);
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Handled items also return super's result, just as unhandled ones do.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so updates run only while the screen is in the foreground.
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the client may still be connecting; onConnected then starts the
        // updates instead.
        if (apiClient.isConnected()) {
            startLocationUpdates();
            Log.d("DriverMapActivity", "Location update resumed .....................");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the connection callback arrives after this returns.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
        // Logged after disconnect, so this shows the state the client is left in.
        Log.d("DriverMapActivity", "isConnected ...............: " + apiClient.isConnected());
    }


}

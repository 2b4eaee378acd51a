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

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import resources.GeofenceStringRes;
import resources.ResourceAnim;

import app.driver.fragments.StopPickupFragment;

import j3.i_2;
import j3.j_2;
import j3.m_2;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.model.PickUpPoint;

import p2.k_2;

import va.b_2;

/**
 * Driver map screen. It receives location fixes through the Google API client and lets the driver
 * tag the current position as a stop.
 */
public class DriverMapActivity extends AppCompatActivity implements i_2, GoogleApiClient.b_2, GoogleApiClient.c_2, k3.d_2, View.OnClickListener {


    LocationRequest locationRequest;
    GoogleApiClient apiClient;
    /**
     * Raw set of PickUpPoint. Duplicates are removed only as far as PickUpPoint's equals and
     * hashCode allow.
     */
    Set locationPoints = new HashSet();
    Location lastLocation;
    String lastUpdateTime;

    SupportMapFragment mapFragment;
    FloatingActionButton fab;
    b_2 tapTarget;
    private k3.c_2 locationListener;

    /**
     * A non-zero result means Play services cannot be used. The helper's dialog is shown and false
     * is returned.
     */
    private boolean checkPlayServices() {
        k_2 helper = k_2.p();
        int resultCode = helper.h(this);
        if (resultCode != 0) {
            helper.m(this, resultCode, 9000).show();
            return false;
        }
        return true;
    }

    @Override
    public void B(int i) {

    }

    @Override
    public void C(p2.b_2 connectionResult) {
        Log.d("DriverMapActivity", "Connection failed: " + connectionResult.toString());
    }

    /**
     * requestLocationSettings sets the same three values again, so keep both places in step.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.N0(10000L);
        locationRequest.M0(5000L);
        locationRequest.P0(100);
    }

    /**
     * A fix is stored only when its accuracy radius is under 11. For example, 10.5 is kept and
     * 11.0 is skipped. A null location only logs.
     */
    private void logCurrentLocation() {
        Log.d("DriverMapActivity", "UI update initiated .............");
        if (null != lastLocation) {
            String latitude = String.valueOf(lastLocation.getLatitude());
            String longitude = String.valueOf(lastLocation.getLongitude());
            System.out.println("At Time: " + lastUpdateTime + "Latitude: " + latitude + "Longitude: " + longitude + "Accuracy: " + lastLocation.getAccuracy() + "Provider: " + lastLocation.getProvider());
            float geoAccuracy = 11;
            if (lastLocation.getAccuracy() < geoAccuracy) {
                // Points recorded automatically get an empty name.
                locationPoints.add(new PickUpPoint("", lastLocation.getLatitude(), lastLocation.getLongitude()));
                for (PickUpPoint p : (Set<PickUpPoint>) (locationPoints)) {
                    System.out.println("MY_VALLL " + p);
                }
            }
        } else {
            Log.d("DriverMapActivity", "location is null ...............");
        }

    }

    @Override
    public void T1(Location location) {
        Log.d("DriverMapActivity", "Firing onLocationChanged..............................................");
        lastLocation = location;
        // The time is stored as a locally formatted string and is used only for logging.
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        logCurrentLocation();
    }

    /**
     * Adding a point also brings back the button that was hidden when the stop form opened.
     */
    public void addLocationPoint(PickUpPoint point) {
        locationPoints.add(point);
        fab.setVisibility(View.VISIBLE);
    }

    public void showFab() {
        fab.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and connects a new client that replaces the one from onCreate. From then on onStart,
     * onResume, onStop and the update calls all use this client.
     */
    public void requestLocationSettings() {
        apiClient = new GoogleApiClient.Builder(this)
                .a(j_2.a)
                .b(this)
                .c(this)
                .d();
        apiClient.d();
        locationRequest = LocationRequest.r();
        locationRequest.P0(100);
        locationRequest.N0(10000L);
        locationRequest.M0(5000L);
        j3.k_2.a_2 builder = new j3.k_2.a_2().a(locationRequest);
        builder.c(true);

        j_2.d.a(apiClient, builder.b()).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                onSettingsResult((m_2) result);
            }

            public void onSettingsResult(m_2 result) {
                final Status status = result.c();
                result.r();
                // Status code 6: the user can fix the location settings through a dialog.
                if (status.v() == 6) {
                    try {
                        // Request code 1000 identifies this resolution in the activity result.
                        status.startResolutionForResult(DriverMapActivity.this, 1000);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                }
            }

        });
    }

    public void showAddStopTour() {
        // Only one prompt can be shown at a time. A request made while one is open does nothing.
        if (tapTarget != null) {
            return;
        }
        tapTarget = new b_2.m_2(DriverMapActivity.this)
                .R(findViewById(resources.ResourceId.fab))
                .O(getString(GeofenceStringRes.title_add_bus_stop))
                .Q(getString(GeofenceStringRes.message_tap_to_tag_this_location))
                .N(new d0.b_2())
                .P(new b_2.n_2() {
                    @Override
                    public void a(b_2 tapTargetView, int intAction) {
                        // Release the prompt so it can be shown again.
                        if (intAction == 3) {
                            tapTarget = null;
                        }

                    }
                }).a();
        tapTarget.o();

    }


    protected void startLocationUpdates() {
        // The location API throws SecurityException when location permission is missing. In that
        // case the updates simply do not start.
        try {
            j_2.b.a(apiClient, locationRequest, this);
            Log.d("DriverMapActivity", "Location update started ..............: ");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    protected void stopLocationUpdates() {
        j_2.b.b(apiClient, this);
        Log.d("DriverMapActivity", "Location update stopped .......................");
    }

    @Override
    public void k2(k3.c_2 map) {
        locationListener = map;
    }

    @Override
    public void l0(Bundle bundle) {
        // Updates start when the connection is made. onResume starts them again only if the client
        // is already connected.
        Log.d("DriverMapActivity", "onConnected - isConnected ...............: " + apiClient.k());
        startLocationUpdates();
    }

    @Override
    public void onClick(View v) {
        // Reading the coordinates expects lastLocation to have been set by an earlier fix. The
        // form is added to the back stack, so Back removes it.
        if (v.getId() == resources.ResourceId.fab) {
            fab.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", lastLocation.getLatitude());
            bundle.putDouble("LONGITUDE", lastLocation.getLongitude());
            Fragment f = new StopPickupFragment();
            f.L3(bundle);
            z2().m()
                    .t(ResourceAnim.slide_in_up, ResourceAnim.slide_out_up, ResourceAnim.pop_in_up, ResourceAnim.pop_out_up)
                    .r(resources.ResourceId.fragment_holder, f, "TAG_STOP")
                    .g(null)
                    .i();

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // finish() does not end onCreate, so the setup below still runs.
        if (!checkPlayServices()) {
            finish();
        }
        createLocationRequest();
        apiClient = new GoogleApiClient.Builder(this)
                .a(j_2.a)
                .b(this)
                .c(this)
                .d();
        setContentView(resources.ResourceLayout.activity_driver_map);
        Toolbar toolbar = (Toolbar) findViewById(resources.ResourceId.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = J2();
        if (actionBar != null) {
            actionBar.s(true);
            actionBar.A(getString(GeofenceStringRes.title_map_screen));
        }
        mapFragment = (SupportMapFragment) z2().g0(resources.ResourceId.map);
        fab = (FloatingActionButton) findViewById(resources.ResourceId.fab);
        Button btnRefresh = (Button) findViewById(resources.ResourceId.btn_refresh);
        mapFragment.b4(this);
        fab.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        requestLocationSettings();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(resources.ResourceMenu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled items still return the superclass result, the same as unhandled ones.
        if (id == resources.ResourceId.menu_fab_info) {
            showAddStopTour();
        } else if (id == resources.ResourceId.menu_card_info) {
            Intent intent = new Intent(this, ParentMapActivity.class);
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop on pause, and the client disconnects in onStop.
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (apiClient.k()) {
            startLocationUpdates();
            Log.d("DriverMapActivity", "Location update resumed .....................");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        apiClient.d();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.e();
        Log.d("DriverMapActivity", "isConnected ...............: " + apiClient.k());
    }


}

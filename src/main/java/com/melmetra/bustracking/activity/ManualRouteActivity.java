package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melmetra.des_atcovation.R;

import java.util.ArrayList;
import java.util.List;

import app.model.RouteDetails;
import app.model.RoutePath;
import app.model.RouteStop;
import app.model.ServiceResponse;
import app.remote.LocationApiClient;
import app.repository.LocationRepository;

/**
 * Draws the stops of one trip of a route by hand (extra ROUTE_ID). Each tap on the map adds a
 * point in order: a stop when a name is typed (the field is then cleared), a path point when the
 * field is empty. Save sends them as the route's stops and path (route/config).
 */
public class ManualRouteActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, View.OnClickListener, LocationRepository.RouteConfigCallback {

    private GoogleMap map;
    private EditText stopNameInput;
    private ProgressBar progressBar;
    private final List stops = new ArrayList();
    private final List pathPoints = new ArrayList();
    private int order = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_route);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_draw_route));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stopNameInput = findViewById(R.id.et_stop_name);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.bt_save_route).setOnClickListener(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng point) {
        order++;
        String name = stopNameInput.getText().toString().trim();
        if (name.isEmpty()) {
            RoutePath pathPoint = new RoutePath();
            pathPoint.setRouteId(getIntent().getIntExtra("ROUTE_ID", 0));
            pathPoint.setLatitude(point.latitude);
            pathPoint.setLongitude(point.longitude);
            pathPoint.setOrderOfPath(order);
            pathPoints.add(pathPoint);
        } else {
            RouteStop stop = new RouteStop();
            stop.setStopName(name);
            stop.setLatitude(point.latitude);
            stop.setLongitude(point.longitude);
            stop.setOrderOfStop(order);
            stop.setActive(true);
            stops.add(stop);
            stopNameInput.setText("");
        }
        map.addMarker(new MarkerOptions().position(point).title(name));
    }

    @Override
    public void onClick(View view) {
        if (stops.isEmpty()) {
            Toast.makeText(this, getString(R.string.message_add_stop_first), Toast.LENGTH_SHORT).show();
            return;
        }
        RouteDetails routeDetails = new RouteDetails();
        routeDetails.setRouteId(getIntent().getIntExtra("ROUTE_ID", 0));
        routeDetails.setStopList(stops);
        routeDetails.setPathList(pathPoints);
        progressBar.setVisibility(View.VISIBLE);
        new LocationApiClient().configureRoute(routeDetails, this);
    }

    @Override
    public void onRouteConfigured(String message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(int code, ServiceResponse response) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

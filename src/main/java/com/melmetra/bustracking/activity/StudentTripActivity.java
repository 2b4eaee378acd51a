/*
 * Lists, as a vertical RecyclerView, the trips of a user handed over in the launching intent.
 * onCreate sets up the list and toolbar. It then asks the presenter for that user's trips when the
 * network is up, or shows the no-internet layout when it is not. The presenter answers through
 * showTrips, showError and the progress methods.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.model.TrackerUser;

import com.melmetra.des_atcovation.R;

import adapter.TripListAdapter;

import app.tracker.util.RequestHelper;

import java.util.List;

import presenter.StudentTripPresenter;

import impl.StudentTripPresenterImpl;

import contract.StudentTripView;

public class StudentTripActivity extends AppCompatActivity implements StudentTripView {
    private ProgressBar progressBar;
    private RecyclerView tripList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        RequestHelper requestHelper = new RequestHelper();
        tripList = findViewById(R.id.rv_route_by_staff);
        progressBar = findViewById(R.id.progress_bar);
        RelativeLayout noInternet = findViewById(R.id.layout_no_internet);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        tripList.setLayoutManager(layoutManager);
        tripList.setItemAnimator(new DefaultItemAnimator());
        Toolbar toolbar = findViewById(R.id.tbl_trip_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Assigned Trips");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        StudentTripPresenter presenter = new StudentTripPresenterImpl(this);
        // The user comes from the intent extra "TrackerUser", not from the session store that
        // TripActivity reads; its tracker user id selects the trips.
        TrackerUser staffUser = (TrackerUser) getIntent().getSerializableExtra("TrackerUser");

        // When offline, the list is hidden and no load starts, and this screen offers no way to
        // retry on its own.
        if(requestHelper.isNetworkAvailable(this)){
            noInternet.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            presenter.loadTrips(staffUser.getTrackerUserId());
        }else{
            noInternet.setVisibility(View.VISIBLE);
            tripList.setVisibility(View.GONE);
            requestHelper.showNoInternetToast(this);
        }
    }

    @Override
    public void showTrips(List trips) {
        // A null or empty result only shows a toast and leaves the list's adapter as it was.
        if(trips==null ||  trips.size()==0) {
            Toast.makeText(this, getString(R.string.error_no_trip_found), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each result gets a new adapter instead of updating an existing one.
        TripListAdapter adapter = new TripListAdapter(this, trips);
        tripList.setAdapter(adapter);

    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

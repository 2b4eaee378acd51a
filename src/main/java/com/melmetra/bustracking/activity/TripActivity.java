/*
 * Lists the trips of the user saved in the session store, in the same activity_trip layout that
 * StudentTripActivity uses, drawn with TripAdapter. onCreate sets up the toolbar and vertical
 * list, then starts the presenter's load when the network is up or shows the no-internet layout
 * otherwise. The presenter reports back through showTrips, showError and the progress methods.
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

import adapter.TripAdapter;

import app.tracker.data.UserSessionStore;

import app.tracker.util.RequestHelper;

import java.util.List;

import presenter.TripPresenter2;

import impl.TripPresenterImpl2;

import contract.TripView;

public class TripActivity extends AppCompatActivity implements TripView {
    private ProgressBar progressBar;
    private RecyclerView tripList ;
    private TripPresenter2 presenter;
    private TrackerUser trackerUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        RequestHelper requestHelper = new RequestHelper();
        // The session user is read before the load below, which needs its tracker user id.
        trackerUser = new UserSessionStore().get();
        tripList = findViewById(R.id.rv_route_by_staff);
        progressBar = findViewById(R.id.progress_bar);
        Toolbar toolbar = findViewById(R.id.tbl_trip_activity);
        RelativeLayout noInternet = findViewById(R.id.layout_no_internet);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_assign_trips));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        tripList.setLayoutManager(layoutManager);
        tripList.setItemAnimator(new DefaultItemAnimator());
        presenter = new TripPresenterImpl2(this);

        // When offline, the list is hidden and no load starts; nothing in this screen retries
        // later.
        if(requestHelper.isNetworkAvailable(this)){
            noInternet.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            presenter.loadTrips(trackerUser.getTrackerUserId());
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
        // Each result replaces the list's adapter with a new one built from the whole trip list.
        TripAdapter adapter = new TripAdapter(this, trips,2);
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

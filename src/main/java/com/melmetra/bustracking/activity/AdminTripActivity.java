/*
 * Screen that lists trips for the institution of the user saved in the session store. Each time it
 * resumes, refreshTrips checks connectivity; when online it shows the list and asks a new
 * RouteListPresenter, given this activity as its RouteLoadView, to load trips. The view callbacks
 * toggle the progress bar, fill the list or show a toast. When offline it shows the no-internet
 * layout instead.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.model.TrackerUser;

import com.melmetra.des_atcovation.R;

import app.tracker.util.RequestHelper;

import adapter.TripAdapter;

import app.tracker.data.UserSessionStore;

import presenter.RouteListPresenter;

import view.RouteLoadView;

import java.util.List;

public class AdminTripActivity extends AppCompatActivity implements RouteLoadView {

    private RecyclerView tripList;
    private ProgressBar progressBar;
    private RelativeLayout noInternetLayout;

    /**
     * A new presenter is made on every call, so each resume starts a fresh load.
     */
    public void refreshTrips() {
        RequestHelper helper = new RequestHelper();
        if (helper.isNetworkAvailable(this)) {
            noInternetLayout.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            UserSessionStore sessionStore = new UserSessionStore();
            // The user comes from UserSessionStore, which LaunchingActivity fills when it receives
            // a TrackerUser extra; this screen is opened without user extras.
            TrackerUser user = sessionStore.getTrackerUser();
            RouteListPresenter presenter = new RouteListPresenter(this);
            presenter.loadTrips(user.getTrackerInsId());
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            tripList.setVisibility(View.GONE);
            // Offline shows both the no-internet layout and a toast; the list is hidden rather
            // than cleared.
            new RequestHelper().showNoInternetToast(this);

        }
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
    public void setAllottedRoutes(List routes) {
        // Null and empty results are treated alike: a toast is shown and any adapter set earlier
        // is left in place.
        if (routes == null || routes.size() == 0) {
            Toast.makeText(this, getString(R.string.error_no_trip_found), Toast.LENGTH_SHORT).show();

        } else {
            // A new adapter replaces the old one on each non-empty result.
            TripAdapter adapter = new TripAdapter(this, routes, 1);
            tripList.setAdapter(adapter);
        }
    }

    @Override
    public void onStatusMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_admin_trip);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.title_all_trip_details));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        tripList = (RecyclerView) findViewById(R.id.rv_admin_trip);
        // The layout manager is set once here; only the adapter changes later.
        tripList.setLayoutManager(new LinearLayoutManager(this));

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noInternetLayout = (RelativeLayout) findViewById(R.id.layout_no_internet);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the screen, but true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the views refreshTrips touches are already bound.
        refreshTrips();
    }
}

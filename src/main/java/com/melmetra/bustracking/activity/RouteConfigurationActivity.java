/*
 * Lets the user pick one of their routes from a spinner, choose its up or down trip, and then
 * either draw that trip by hand or view it on a map. onCreate asks two presenters for data: a
 * RouteListPresenter fills the spinner and two maps that link a route name to a key and that key
 * to its SubRoute list, and the RouteConfigContract presenter supplies the allotted route models
 * used for viewing. Choosing a spinner entry labels and tags the two radio buttons from the first
 * and second SubRoute, and checking a radio shows View Route or Proceed depending on whether that
 * trip is configured. Proceed opens ManualRouteActivity directly, or first asks to reset the trip
 * when it is already assigned; onRouteResponse opens the drawing screen for the route ID it is
 * given.
 */
package com.melmetra.bustracking.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.model.ServiceResponse;
import app.model.SubRoute;

import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.bustracking.model.TrackerUser;

import com.melmetra.des_atcovation.R;

import app.tracker.data.UserSessionStore;

import java.util.List;
import java.util.Map;

import contract.RouteConfigContract;

import presenter.RouteConfigPresenter;
import presenter.RouteListPresenter;

import view.RouteAssignView;
import view.RouteLoadView;

public class RouteConfigurationActivity extends AppCompatActivity implements View.OnClickListener,
        RouteAssignView, RouteLoadView, RadioGroup.OnCheckedChangeListener {

    private Button exitButton;
    private Button proceedButton;
    private Button viewRouteButton;
    private Spinner routeSpinner;
    private ProgressBar progressBar;
    private RadioButton upRadio;
    private RadioButton downRadio;
    private RadioGroup tripTypeGroup;
    private LinearLayout radioLayout;
    /**
     * Raw list of AllottedRouteModel stored by setAllottedRoutes; while it is still null,
     * getSelectedRoute returns null and View Route shows the no-data toast.
     */
    private List allottedRoutes;

    /**
     * routeKeysByName maps a spinner label to a key, and routesByKey maps that key to a list of
     * SubRoute, where index 0 feeds the up radio and index 1 the down radio; both stay null until
     * populateRouteSpinner runs.
     */
    private Map routesByKey, routeKeysByName;

    /**
     * Built in onCreate with this activity as its view; used to load allotted routes and to reset
     * a route after confirmation.
     */
    RouteConfigContract presenter;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_route_configuration);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_select_route));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        routeSpinner = findViewById(R.id.sp_route_name);
        proceedButton = findViewById(R.id.bt_proceed);
        viewRouteButton = findViewById(R.id.bt_view_route);
        exitButton = findViewById(R.id.bt_exit);
        progressBar = findViewById(R.id.progress_bar);
        radioLayout = findViewById(R.id.ll_radio_gp);
        upRadio = findViewById(R.id.radio_up);
        downRadio = findViewById(R.id.radio_down);
        tripTypeGroup = findViewById(R.id.rg_trip_type);
        tripTypeGroup.setOnCheckedChangeListener(this);

        presenter = new RouteConfigPresenter(this);

        // Uses a separate RouteListPresenter, so the spinner is filled later through the
        // populateRouteSpinner callback rather than here.
        loadRoutes();

        // Load Alloted Routes
        UserSessionStore sessionStore = new UserSessionStore();
        // The tracker institute ID of the session user keys the allotted routes request, just as
        // it keys the route list request in loadRoutes.
        TrackerUser user = sessionStore.getUser();
        presenter.loadAllottedRoutes(user.getTrackerInsId());

        proceedButton.setOnClickListener(this);
        viewRouteButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);

                // "Select Route" is the placeholder that populateRouteSpinner inserts at position
                // 0; choosing it hides the trip choice and both action buttons.
                if (selectedItem.equals("Select Route")) {
                    radioLayout.setVisibility(View.GONE);
                    proceedButton.setVisibility(View.GONE);
                    viewRouteButton.setVisibility(View.GONE);
                } else {
                    radioLayout.setVisibility(View.VISIBLE);
                    // Each lookup goes name, then key, then SubRoute list, so the list for a real
                    // route must hold at least two entries; the Integer tags carry the route IDs
                    // that onClick and getSelectedRoute read back.
                    upRadio.setText(((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(0)).getFromStop() + " - " + ((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(0)).getToStop());
                    upRadio.setTag(Integer.valueOf(((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(0)).getRouteId()));
                    downRadio.setText(((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(1)).getFromStop() + " - " + ((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(1)).getToStop());
                    downRadio.setTag(Integer.valueOf(((SubRoute) ((List) routesByKey.get(routeKeysByName.get(selectedItem))).get(1)).getRouteId()));
                    // Clearing the check stops a trip choice from the previously selected route
                    // carrying over; the resulting callback with no checked ID returns early in
                    // onCheckedChanged.
                    tripTypeGroup.clearCheck();
                    viewRouteButton.setVisibility(View.GONE);
                    proceedButton.setVisibility(View.GONE);
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this screen; the method reports every item as handled by returning
        // true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    public void loadRoutes() {
        UserSessionStore sessionStore = new UserSessionStore();
        TrackerUser user = sessionStore.getUser();
        RouteListPresenter presenter = new RouteListPresenter(this);
        presenter.fetchRoutes(user.getTrackerInsId());
    }

    @Override
    public void populateRouteSpinner(List ll, Map routesMap, Map routeNameMap) {
        this.routeKeysByName = routeNameMap;
        this.routesByKey = routesMap;
        // Adds the placeholder to the caller's list itself, at position 0, so the spinner's
        // initial selection is the placeholder and the controls start hidden.
        ll.add(0, "Select Route");
        ArrayAdapter<String> simpleSpinnerItem = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ll);
        routeSpinner.setAdapter(simpleSpinnerItem);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusMessage(String message) {
    }

    @Override
    public void onRouteResponse(int routeID, ServiceResponse response) {
        // A null response does nothing; otherwise its message is shown and drawing opens for
        // routeID.
        if (response != null) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            openManualRoute(routeID);

        }
    }

    /**
     * Initiates the manual route drawing.
     *
     * @param routeId ID of the Route for which manual drawing is to be done.
     */
    private void openManualRoute(int routeId) {
        // The user comes from this activity's own intent extra rather than the session store and
        // is passed on under the same key; finish removes this screen from the back stack.
        TrackerUser trackerUser = (TrackerUser) getIntent().getSerializableExtra("TrackerUser");
        Intent intent = new Intent(this, ManualRouteActivity.class);
        intent.putExtra("ROUTE_ID", routeId);
        intent.putExtra("TrackerUser", trackerUser);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Trip 1 is up and trip 2 is down; any other ID, such as the one sent when the check is
        // cleared, leaves the buttons unchanged.
        int tripNumber = 0;
        if (id == R.id.radio_up) {
            tripNumber = 1;
        } else if (id == R.id.radio_down) {
            tripNumber = 2;
        } else {
            return;
        }
        // Decides on the configured flag rather than the assigned flag: a configured trip gets
        // View Route, any other trip gets Proceed.
        boolean isAssigned = isTripConfigured(tripNumber);
        toggleActionButtons(isAssigned);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_proceed) {
            // A negative position means the spinner has no selection, which leads to the
            // configure-route toast below.
            if (routeSpinner.getSelectedItemPosition() >= 0) {
                boolean isValid = true;

                if (routeSpinner.getSelectedItem().toString().equals("Select Route")) {
                    Toast.makeText(this, getString(R.string.title_select_route), Toast.LENGTH_SHORT).show();
                    isValid = false;
                }

                if (!isValid) {
                    return;
                }
                // Proceed is only made visible after a radio is checked, so a checked button
                // exists; its tag holds the route ID set when the spinner entry was chosen.
                RadioButton selectedTrip = findViewById(tripTypeGroup.getCheckedRadioButtonId());
                int routeId = (int) selectedTrip.getTag();
                // The up trip asks for confirmation only when it is already assigned; otherwise
                // drawing starts at once.
                if (!downRadio.isChecked()) {
                    // UP route i.e ROUTE_ID for UP route
                    if (upRadio.isChecked() && isTripAssigned(1)) {
                        confirmRouteReset(routeId);
                    } else {
                        openManualRoute(routeId);
                    }
                } else {
                    //DOWN Route
                    // Checks if UP route has been assign before down - return false if not
                    boolean isUpRouteAssigned = isTripConfigured(1);
                    if (isUpRouteAssigned) {

                        if (isTripAssigned(2)) {
                            confirmRouteReset(routeId);
                        } else {
                            openManualRoute(routeId);
                        }

                    } else {
                        Toast.makeText(this, getString(R.string.message_configure_up_route), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.message_configure_route_first), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.bt_view_route) {
            // Returns null when no trip is checked, the allotted list has not arrived, or no
            // allotted route has the tagged ID.
            AllottedRouteModel routeDetails = getSelectedRoute();
            if (routeDetails != null) {
                Intent intent = new Intent(this, ParentMapActivity.class);
                intent.putExtra("ROUTE_DETAILS", routeDetails);
                intent.putExtra("USER_TYPE", "Admin");
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.error_no_data_available), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.bt_exit) {
            finish();
        }
    }

    /**
     * Shows confirmation for the route resetting in case the route is already assigned.
     *
     * @param routeID ID of the Route for the drawing is to be done.
     */
    private void confirmRouteReset(int routeID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_route_update_confirmation));
        builder.setMessage(getString(R.string.route_delete_msg));

        builder.setPositiveButton(getString(R.string.title_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK closes the dialog and then asks the presenter to reset this route; Cancel
                // only closes it.
                dialog.cancel();
                // Clicked ok
                presenter.resetRoute(routeID);
            }
        });
        builder.setNegativeButton(getString(R.string.title_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Checks if the particular trip is already assigned or not.
     *
     * @param tripNumber trip type, 1 for up and 2 for down.
     * @return True/False depending on whether the trip is assigned or not.
     */
    private boolean isTripAssigned(int tripNumber) {
        // The spinner text is the key into routeKeysByName, so this relies on a real route being
        // selected rather than the placeholder.
        String item = routeSpinner.getSelectedItem().toString();
        for (SubRoute subRoute : (List<SubRoute>) routesByKey.get(routeKeysByName.get(item))) {
            // The route type string is parsed as the trip number; a non-numeric type throws
            // NumberFormatException. For example, a SubRoute with type "2" that is assigned makes
            // the check for trip 2 true, and an empty list gives false.
            int routeId = Integer.parseInt(subRoute.getRouteType());
            if (routeId == tripNumber && subRoute.isAssigned()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the particular trip is configured or not.
     *
     * @param tripNumber trip type, 1 for up and 2 for down.
     * @return True/False depending on whether the trip is configured or not.
     */
    private boolean isTripConfigured(int tripNumber) {
        String item = routeSpinner.getSelectedItem().toString();
        // Same lookup as isTripAssigned, but it tests the configured flag, which decides both the
        // visible button and whether a down trip may be drawn.
        for (SubRoute subRoute : (List<SubRoute>) routesByKey.get(routeKeysByName.get(item))) {
            int routeId = Integer.parseInt(subRoute.getRouteType());
            if (routeId == tripNumber && subRoute.isConfigured()) {
                return true;
            }
        }
        return false;
    }

    private AllottedRouteModel getSelectedRoute() {
        int checkId = tripTypeGroup.getCheckedRadioButtonId();
        // Zero stays when neither radio is checked and is treated below as no selection.
        int selectedRouteId = 0;
        if (checkId == R.id.radio_up) {
            selectedRouteId = (int) upRadio.getTag();
        } else if (checkId == R.id.radio_down) {
            selectedRouteId = (int) downRadio.getTag();
        }
        if (selectedRouteId != 0 && allottedRoutes != null) {
            // Linear scan that returns the first allotted route whose ID equals the tagged route
            // ID.
            for (AllottedRouteModel allottedRoute : (List<AllottedRouteModel>) allottedRoutes) {

                if (allottedRoute.getRouteId() == selectedRouteId) {
                    return allottedRoute;
                }
            }
        }
        return null;
    }

    @Override
    public void setAllottedRoutes(List allottedRoutes) {
        // Keeps the caller's list as it is; it is read only when View Route is pressed.
        this.allottedRoutes = allottedRoutes;
    }

    /**
     * Shows either the view route button or the proceed button based on the configuration of the route for the trip.
     *
     * @param isRouteAssigned Boolean based on which the route action eg. assignment, viewing is dependent.
     */
    private void toggleActionButtons(boolean isRouteAssigned) {
        // Exactly one of the two action buttons ends up visible for a checked trip.
        if (isRouteAssigned) {
            proceedButton.setVisibility(View.GONE);
            viewRouteButton.setVisibility(View.VISIBLE);
        } else {
            viewRouteButton.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lets staff assign a student to a route's up and down trips, pick a stop for each trip, and save
 * or remove that allotment. onCreate asks the presenter for routes and students. Its callbacks
 * fill two maps, divisionsByClass and studentAllotments, and the route spinner. Spinner choices
 * cascade: a class fills the divisions, a division fills the students, and a student brings up the
 * saved route and stops. A route choice rebuilds the trip cards, stop spinners and vehicle panels.
 * Saving builds a request from the visible trip cards, and each load callback copes with the
 * other's data not being there yet.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.VehicleModel;

import com.melmetra.des_atcovation.R;

import adapter.RouteSpinnerAdapter;
import adapter.StopSpinnerAdapter;
import adapter.StudentSpinnerAdapter;

import app.tracker.data.UserSessionStore;

import app.model.AllotmentRequest;
import app.model.MainRoute;
import app.model.RouteOverview;
import app.model.StudentInfo;
import app.model.SubRoute;

import app.tracker.util.RequestHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import presenter.AllotmentPresenter;

import impl.AllotmentPresenterImpl;

import contract.AllotmentView;

public class StudentAllotmentActivity extends AppCompatActivity implements 
        AllotmentView, AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Spinner spinnerClass, spinnerDivision, spinnerStudent, spinnerRoute;
    private Spinner spinnerStopUp, spinnerStopDown;
    private ProgressBar progressBar;

    private StudentSpinnerAdapter divisionAdapter;
    private ArrayAdapter studentNameAdapter;
    private RouteSpinnerAdapter routeAdapter;
    private StopSpinnerAdapter upStopAdapter, downStopAdapter;

    /**
     * Maps each class name to every StudentInfo of that class, in first-seen order;
     * onStudentsLoaded builds it and loadDivisions reads it.
     */
    private Map divisionsByClass;

    private TextView vehicleNumberUp, vehicleNumberDown, capacityUp, capacityDown;
    private TextView allottedUp, availableUp, allottedDown, availableDown, allottedCount;
    private ImageView vehicleImageUp, vehicleImageDown;
    private LinearLayout radioGroupLayout;
    private RadioButton radioUp, radioDown;
    private Button saveButton, deallocateButton;
    private CardView tripCardUp, tripCardDown;

    private AllotmentPresenter presenter;
    private TrackerUser trackerUser;
    private RequestHelper requestHelper;
    /**
     * Holds the last non-empty route payload; findVehicle and onAllotmentSaved read its vehicle
     * list, so onRoutesLoaded must have run before either.
     */
    private RouteOverview routeOverview;
    /**
     * Maps the text shown in the student spinner to all entries with that name; the code reads an
     * entry's route type 1 as up and 2 as down.
     */
    private Map studentAllotments;
    // Set after the route spinner is moved in code to skippedRoutePosition, so that the route selection callback for that position does not reload the stops.
    private boolean skipRouteSelection = false;
    private int skippedRoutePosition = -1;

    /**
     * Gives the index of the route whose main route id matches, or 0 when none does, so an unknown
     * saved route falls back to the first route.
     */
    private int findRoutePosition(int routeId) {
        for (int i = 0; i < routeAdapter.getCount(); i++) {
            if (routeId == routeAdapter.getItem(i).getMainRouteId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Gives the index of the stop with this id in the given adapter, or 0 when the id is absent.
     */
    private int findStopPosition(int stopId, StopSpinnerAdapter adapter) {
        for (int j = 0; j < adapter.getCount(); j++) {
            if (stopId == adapter.getItem(j).getStopId()) {
                return j;
            }
        }
        return 0;
    }

    /**
     * Draws the named student's allotment, judged by the first entry's allotted flag. The name
     * must be a key of studentAllotments, and an empty list changes nothing on screen.
     */
    private void loadStudentAllotment(String selectedStudentName) {
        List myStudent = (List) studentAllotments.get(selectedStudentName);
        if (myStudent.size() > 0) {
            if (((StudentInfo) myStudent.get(0)).isAllotted()) {
                allottedCount.setVisibility(View.VISIBLE);
                saveButton.setText(getString(R.string.title_update));
                deallocateButton.setVisibility(View.VISIBLE);
                // Without routes yet, onRoutesLoaded applies the saved route and stops once they arrive.
                if (routeAdapter == null) {
                    return;
                }
                // The stop adapters must be rebuilt before the stop spinners are set, so
                // loadRouteStops runs here directly instead of waiting for the route listener.
                int position = findRoutePosition(((StudentInfo) myStudent.get(0)).getMainRouteId());
                spinnerRoute.setSelection(position);
                loadRouteStops(position);
                for (int i = 0; i < myStudent.size(); i++) {
                    // Type 1 entries choose the up stop and type 2 entries the down stop; a stop
                    // id not in the adapter selects index 0.
                    if (((StudentInfo) myStudent.get(i)).getRouteType() == 1) {
                        int stopPosition = findStopPosition(((StudentInfo) myStudent.get(i)).getStopId(), upStopAdapter);
                        spinnerStopUp.setSelection(stopPosition);
                    }
                    if (((StudentInfo) myStudent.get(i)).getRouteType() == 2) {
                        int stopPosition = findStopPosition(((StudentInfo) myStudent.get(i)).getStopId(), downStopAdapter);
                        spinnerStopDown.setSelection(stopPosition);
                    }
                    // The route listener reports this setSelection later; without the flag it
                    // would call loadRouteStops again, replacing the stop adapters and losing the
                    // stops just chosen.
                    skipRouteSelection = true;
                    skippedRoutePosition = position;
                }
            } else {
                allottedCount.setVisibility(View.GONE);
                saveButton.setText(getString(R.string.title_save));
                deallocateButton.setVisibility(View.GONE);
                // An unallotted student starts on the first route; if no routes have loaded yet,
                // loadRouteStops does nothing.
                spinnerRoute.setSelection(0);
                loadRouteStops(0);
            }
        }
    }

    /**
     * Gives the division spinner every entry of the class; the new adapter's selection reaches
     * onItemSelected, which refills the students through onDivisionChanged.
     */
    private void loadDivisions(String selectedClass) {
        List divisionStudents = (List) divisionsByClass.get(selectedClass);
        divisionAdapter = new StudentSpinnerAdapter(StudentAllotmentActivity.this, 
                android.R.layout.simple_spinner_item, divisionStudents);
        spinnerDivision.setAdapter(divisionAdapter);
    }

    /**
     * Shows one trip card for each direction that the route at this position offers, and does
     * nothing while no routes are loaded.
     */
    private void loadRouteStops(int position) {
        if (null != routeAdapter) {
            MainRoute mainRoute = routeAdapter.getItem(position);
            // Both cards are hidden first, so a direction the new route lacks does not keep the
            // old route's stops and vehicle.
            tripCardUp.setVisibility(View.GONE);
            tripCardDown.setVisibility(View.GONE);
            if (mainRoute != null) {
                radioGroupLayout.setVisibility(View.VISIBLE);
                if (mainRoute.getRouteList().size() > 0) {
                    // With two or more sub-routes, only the first (shown as up if its type is "1")
                    // and the second (shown as down if its type is "2") are used.
                    if (mainRoute.getRouteList().size() > 1) {
                        if (((SubRoute) (mainRoute.getRouteList().get(0))).getRouteType().equals("1")) {
                            showTripDirection("up", (SubRoute) mainRoute.getRouteList().get(0));
                        }
                        if (((SubRoute) (mainRoute.getRouteList().get(1))).getRouteType().equals("2")) {
                            showTripDirection("down",(SubRoute) mainRoute.getRouteList().get(1));
                            return;
                        }
                        return;
                    }
                    // A single sub-route goes to whichever card its type names; a type other than
                    // "1" or "2" leaves both cards hidden.
                    if (((SubRoute) (mainRoute.getRouteList().get(0))).getRouteType().equals("1")) {
                        showTripDirection("up", (SubRoute) mainRoute.getRouteList().get(0));
                    }
                    if (((SubRoute) (mainRoute.getRouteList().get(0))).getRouteType().equals("2")) {
                        showTripDirection("down", (SubRoute) mainRoute.getRouteList().get(0));
                        return;
                    }
                    return;
                }
                // A route with no sub-routes hides the radio group; a null route leaves the group
                // as it was.
                radioGroupLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the student spinner from the division adapter's filter for the selected division;
     * the new adapter's selection then loads that student's allotment.
     */
    private void onDivisionChanged() {
        studentNameAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                divisionAdapter.filterStudents(spinnerDivision.getSelectedItemPosition()));
        studentNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStudent.setAdapter(studentNameAdapter);
    }

    /**
     * Returns the first vehicle serving the route id, or null when none does.
     */
    private VehicleModel findVehicle(int routeId) {
        for (VehicleModel model : (List<VehicleModel>) routeOverview.getVehicleList()) {
            if (model.getRouteId() == routeId) {
                return model;
            }
        }
        return null;
    }

    /**
     * Fills the up or down vehicle panel for the route. An unmatched route leaves that panel's
     * earlier text and icon in place, and a vehicle type other than 1, 2 or 3 keeps the bus icon.
     */
    private void showVehicleInfo(int routeId, String type) {
        int vehicleIcon = R.drawable.ic_school_bus;
        VehicleModel vehicle = findVehicle(routeId);
        if (vehicle != null) {
            switch (vehicle.getVehicleType()) {
                case 1:
                    vehicleIcon = R.drawable.ic_school_bus;
                    break;
                case 2:
                    vehicleIcon = R.drawable.ic_van;
                    break;
                case 3:
                    vehicleIcon = R.drawable.ic_autorikshaw;
                    break;
            }
            switch (type) {
                case "up":
                    vehicleNumberUp.setText(vehicle.getVehicleNo());
                    capacityUp.setText(String.valueOf(vehicle.getCapacity()));
                    allottedUp.setText(String.valueOf(vehicle.getStudAllottedCount()));
                    // Free seats are capacity minus allotted; for example, capacity 40 with 35
                    // allotted shows 5.
                    availableUp.setText(String.valueOf(vehicle.getCapacity() - vehicle.getStudAllottedCount()));
                    vehicleImageUp.setImageResource(vehicleIcon);
                    break;
                case "down":
                    vehicleNumberDown.setText(vehicle.getVehicleNo());
                    capacityDown.setText(String.valueOf(vehicle.getCapacity()));
                    allottedDown.setText(String.valueOf(vehicle.getStudAllottedCount()));
                    availableDown.setText(String.valueOf(vehicle.getCapacity() - vehicle.getStudAllottedCount()));
                    vehicleImageDown.setImageResource(vehicleIcon);
                    break;
            }
        }
    }

    /**
     * Makes the named direction's card visible, checks its radio button and tags the button with
     * the sub-route's allotment id, which buildAllotmentRequest parses back. It then binds a fresh
     * stop adapter and the vehicle panel. Any type other than "up" or "down" does nothing.
     */
    private void showTripDirection(String tripType, SubRoute subRoute) {
        if (!tripType.equals("up")) {
            if (tripType.equals("down")) {
                tripCardDown.setVisibility(View.VISIBLE);
                radioDown.setChecked(true);
                radioDown.setTag(subRoute.getRvAllotId());
                downStopAdapter = new StopSpinnerAdapter(this, 
                        android.R.layout.simple_spinner_item, subRoute.getStopList());
                downStopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerStopDown.setAdapter(downStopAdapter);
                radioDown.setText(subRoute.getFromStop() + " - " + subRoute.getToStop());
                showVehicleInfo(subRoute.getRouteId(), "down");
                return;
            }
            return;
        }
        tripCardUp.setVisibility(View.VISIBLE);
        radioUp.setChecked(true);
        radioUp.setTag(subRoute.getRvAllotId());
        upStopAdapter = new StopSpinnerAdapter(this, 
                android.R.layout.simple_spinner_item, subRoute.getStopList());
        upStopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStopUp.setAdapter(upStopAdapter);
        radioUp.setText(subRoute.getFromStop() + " - " + subRoute.getToStop());
        showVehicleInfo(subRoute.getRouteId(), "up");
    }

    /**
     * A negative position means the spinner has no selection. No route gives the configure
     * message, no student gives the add-student message, and both present passes.
     */
    private boolean validateSelection() {
        int messageId = R.string.message_add_student_first;
        if (spinnerRoute.getSelectedItemPosition() < 0) {
            messageId = R.string.message_student_configure_first;
        } else if (spinnerStudent.getSelectedItemPosition() >= 0) {
            return true;
        }
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Builds the save request for the selected student, with one StudentInfo for each visible trip
     * card carrying that card's allotment id and chosen stop. An allotted entry is reused for its
     * own direction, and an unallotted entry is cloned into both directions. If cloning fails the
     * method returns null, and onClick then sends nothing.
     */
    private AllotmentRequest buildAllotmentRequest() {
        try {
            AllotmentRequest allotmentRequest = new AllotmentRequest();
            allotmentRequest.setTrackerInsId(trackerUser.getTrackerInsId());
            allotmentRequest.setTrackerSession(trackerUser.getTrackerSession());
            StudentInfo studentInfoUP = new StudentInfo();
            StudentInfo studentInfoDown = new StudentInfo();
            List<StudentInfo> studentInfoList = new ArrayList<>();
            // Example: a student allotted only up leaves studentInfoDown as the new object made
            // above; the check below swaps it for a clone of the up entry when its trackerStudId
            // is 0.
            for (StudentInfo info : (List<StudentInfo>) studentAllotments.get(spinnerStudent.getSelectedItem().toString())) {
                if (info.isAllotted()) {
                    if (info.getRouteType() == 1) {
                        studentInfoUP = info;
                    } else if (info.getRouteType() == 2) {
                        studentInfoDown = info;
                    }
                } else {
                    studentInfoUP = (StudentInfo) info.clone();
                    studentInfoDown = (StudentInfo) info.clone();
                }
            }
            // A student allotted one way only goes the other way as a copy that names him.
            if (studentInfoUP.getTrackerStudId() == 0) {
                studentInfoUP = (StudentInfo) studentInfoDown.clone();
            } else if (studentInfoDown.getTrackerStudId() == 0) {
                studentInfoDown = (StudentInfo) studentInfoUP.clone();
            }
            // Only directions with a visible card are sent, so a route with one sub-route gives a
            // one-item list. A cloned entry's allotment id and stop are overwritten here from its
            // card.
            if (tripCardUp.getVisibility() == View.VISIBLE) {
                studentInfoUP.setRvAllotId(Integer.parseInt(radioUp.getTag().toString()));
                studentInfoUP.setStopId(upStopAdapter.getItem(spinnerStopUp.getSelectedItemPosition()).getStopId());
                studentInfoList.add(studentInfoUP);
            }
            if (tripCardDown.getVisibility() == View.VISIBLE) {
                studentInfoDown.setRvAllotId(Integer.parseInt(radioDown.getTag().toString()));
                studentInfoDown.setStopId(downStopAdapter.getItem(spinnerStopDown.getSelectedItemPosition()).getStopId());
                studentInfoList.add(studentInfoDown);
            }
            allotmentRequest.setStudentInfos(studentInfoList);
            return allotmentRequest;
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

    @Override
    public void onRoutesLoaded(RouteOverview routeOverview2) {
        List<MainRoute> routes = routeOverview2.getMainRouteList();
        if (routes.size() > 0) {
            routeOverview = routeOverview2;
            routeAdapter = new RouteSpinnerAdapter(this, 
                    android.R.layout.simple_spinner_item, (List) routes);
            routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRoute.setAdapter(routeAdapter);
            radioGroupLayout.setVisibility(View.VISIBLE);
            // A student already shown gets the allotment on the new routes; otherwise the first route shows.
            if (spinnerStudent.getSelectedItem() != null) {
                loadStudentAllotment(spinnerStudent.getSelectedItem().toString());
            } else {
                loadRouteStops(0);
            }
            return;
        }
        Toast.makeText(this, "Please configure route first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Groups the students by class name (divisionsByClass) and by the name the student spinner
     * shows (studentAllotments), then fills the class spinner. Choosing a class fills the
     * divisions, and choosing a division fills the students.
     */
    @Override
    public void onStudentsLoaded(List<StudentInfo> students) {
        // Each call replaces both maps. LinkedHashMap keeps first-seen order, so the class spinner
        // lists classes in the order they appear in the list.
        divisionsByClass = new LinkedHashMap();
        studentAllotments = new LinkedHashMap();
        for (StudentInfo student : students) {
            if (!divisionsByClass.containsKey(student.getClassName())) {
                divisionsByClass.put(student.getClassName(), new ArrayList<StudentInfo>());
            }
            ((List) divisionsByClass.get(student.getClassName())).add(student);
            // Entries are keyed by student name, so all entries with the same name share one list
            // and are read as one student's directions.
            if (!studentAllotments.containsKey(student.getStudentName())) {
                studentAllotments.put(student.getStudentName(), new ArrayList<StudentInfo>());
            }
            ((List) studentAllotments.get(student.getStudentName())).add(student);
        }
        // A reload keeps the pickers and shows the chosen student's allotment as loaded.
        if (spinnerStudent.getSelectedItem() != null) {
            loadStudentAllotment(spinnerStudent.getSelectedItem().toString());
            return;
        }
        // Setting the class adapter selects the first class and starts the class, division and
        // student chain through onItemSelected.
        ArrayAdapter classAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                new ArrayList(divisionsByClass.keySet()));
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClass.setAdapter(classAdapter);
    }

    /**
     * Shows the server's answer and loads the routes and students again, so the vehicle panels
     * and the student's allotment show what was saved. The same student stays shown.
     */
    @Override
    public void onStudentAllotted(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Both loads restart. Either order of answers works, because onRoutesLoaded checks for a
        // shown student and loadStudentAllotment returns early without routes.
        presenter.loadRoutes(trackerUser.getTrackerInsId());
        presenter.loadStudentAllotments(trackerUser.getTrackerInsId());
    }

    @Override
    public void onAllotmentSaved(String message) {
        StudentInfo currentStudentInfoUp;
        String selectedStudentIndex = spinnerStudent.getSelectedItem().toString();
        List<StudentInfo> updatedAllotments = new ArrayList<>();
        StudentInfo currentStudentInfoDown = null;

        if (((List) studentAllotments.get(selectedStudentIndex)).size() > 1) {
            currentStudentInfoUp = (StudentInfo) ((List) studentAllotments.get(selectedStudentIndex)).get(0);
            currentStudentInfoUp.setAllotted(false);
            currentStudentInfoDown = (StudentInfo) ((List) studentAllotments.get(selectedStudentIndex)).get(1);
            currentStudentInfoDown.setAllotted(false);
            updatedAllotments.add(currentStudentInfoUp);
            updatedAllotments.add(currentStudentInfoDown);
        } else {
            currentStudentInfoUp = (StudentInfo) ((List) studentAllotments.get(selectedStudentIndex)).get(0);
            currentStudentInfoUp.setAllotted(false);
            updatedAllotments.add(currentStudentInfoUp);
        }

        // Each matching entry lowers a vehicle by one. Example: up and down entries both on route
        // 7 take a route-7 vehicle from 30 to 28, and the first route's panels drawn by
        // loadStudentAllotment show the new figures.
        for (int i = 0; i < routeOverview.getVehicleList().size(); i++) {
            if (currentStudentInfoUp.getRouteId() == ((VehicleModel) routeOverview.getVehicleList().get(i)).getRouteId()) {
                ((VehicleModel) routeOverview.getVehicleList().get(i)).setStudAllottedCount(
                        ((VehicleModel) routeOverview.getVehicleList().get(i)).getStudAllottedCount() - 1);
            }
            if (currentStudentInfoDown != null && 
                currentStudentInfoDown.getRouteId() == ((VehicleModel) routeOverview.getVehicleList().get(i)).getRouteId()) {
                ((VehicleModel) routeOverview.getVehicleList().get(i)).setStudAllottedCount(
                        ((VehicleModel) routeOverview.getVehicleList().get(i)).getStudAllottedCount() - 1);
            }
        }
        // Remove then put moves the name to the end of the LinkedHashMap; lookups use only the
        // key.
        studentAllotments.remove(selectedStudentIndex);
        studentAllotments.put(selectedStudentIndex, updatedAllotments);
        loadStudentAllotment(selectedStudentIndex);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the student adapter leaves no selected student, so the next onStudentsLoaded
     * rebuilds the class spinner instead of only redrawing the allotment.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        spinnerStudent.setAdapter(null);
        deallocateButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_save) {
            if (validateSelection()) {
                AllotmentRequest allotmentRequest = buildAllotmentRequest();
                if (allotmentRequest != null) {
                    presenter.saveAllotment(allotmentRequest);
                }
            }
        } else if (id == R.id.bt_deallocate) {
            // Deallocation sends the trackerStudId of the selected student's first entry.
            presenter.deallocateStudent(((StudentInfo)((List)studentAllotments.get(spinnerStudent.getSelectedItem().toString())).get(0)).getTrackerStudId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the presenter is asked for data, because every callback writes to
        // them. Without network nothing loads and the spinners stay empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_allotment);
        requestHelper = new RequestHelper();
        spinnerClass = (Spinner) findViewById(R.id.sp_class);
        spinnerDivision = (Spinner) findViewById(R.id.sp_division);
        spinnerStudent = (Spinner) findViewById(R.id.sp_student);
        spinnerRoute = (Spinner) findViewById(R.id.sp_route_name);
        spinnerStopUp = (Spinner) findViewById(R.id.sp_stop_up);
        spinnerStopDown = (Spinner) findViewById(R.id.sp_stop_down);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        radioGroupLayout = (LinearLayout) findViewById(R.id.ll_radio_gp);
        radioUp = (RadioButton) findViewById(R.id.radio_up);
        radioDown = (RadioButton) findViewById(R.id.radio_down);
        vehicleNumberUp = (TextView) findViewById(R.id.tv_vehicle_number_up);
        capacityUp = (TextView) findViewById(R.id.tv_capacity_up);
        allottedUp = (TextView) findViewById(R.id.tv_allotted_up);
        availableUp = (TextView) findViewById(R.id.tv_available_up);
        vehicleNumberDown = (TextView) findViewById(R.id.tv_vehicle_number_down);
        capacityDown = (TextView) findViewById(R.id.tv_capacity_down);
        allottedDown = (TextView) findViewById(R.id.tv_allotted_down);
        availableDown = (TextView) findViewById(R.id.tv_available_down);
        allottedCount = (TextView) findViewById(R.id.tv_allotted);
        vehicleImageUp = (ImageView) findViewById(R.id.iv_vehicle_up);
        vehicleImageDown = (ImageView) findViewById(R.id.iv_vehicle_down);
        tripCardUp = (CardView) findViewById(R.id.cv_trip_up);
        tripCardDown = (CardView) findViewById(R.id.cv_trip_down);
        saveButton = (Button) findViewById(R.id.bt_save);
        deallocateButton = (Button) findViewById(R.id.bt_deallocate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tbl_student_allotment);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("Student Allotment");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        trackerUser = new UserSessionStore().get();
        presenter = new AllotmentPresenterImpl(this);
        if (requestHelper.isNetworkAvailable(this)) {
            presenter.loadRoutes(trackerUser.getTrackerInsId());
            presenter.loadStudentAllotments(trackerUser.getTrackerInsId());
        } else {
            requestHelper.showNoInternetToast(this);
        }

        // After this, each adapter set on a spinner reports its first item through onItemSelected,
        // which drives the class, division and student cascade.
        spinnerClass.setOnItemSelectedListener(this);
        spinnerDivision.setOnItemSelectedListener(this);
        spinnerRoute.setOnItemSelectedListener(this);
        spinnerStudent.setOnItemSelectedListener(this);
        saveButton.setOnClickListener(this);
        deallocateButton.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        int parentId = parent.getId();
        if (parentId == R.id.sp_class) {
            loadDivisions(spinnerClass.getSelectedItem().toString());
        } else if (parentId == R.id.sp_division) {
            onDivisionChanged();
        } else if (parentId == R.id.sp_route_name) {
            // This branch uses up the one callback caused by loadStudentAllotment's own
            // setSelection; any other route choice clears the flag and reloads the stops.
            if (skipRouteSelection && position == skippedRoutePosition) {
                skipRouteSelection = false;
            } else {
                skipRouteSelection = false;
                loadRouteStops(position);
            }
        } else if (parentId == R.id.sp_student) {
            // Reads the name from studentNameAdapter, so that adapter must exist whenever the
            // student spinner reports a selection.
            loadStudentAllotment((String) studentNameAdapter.getItem(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        // Every item still goes to the superclass, including the one that finishes the screen.
        return super.onOptionsItemSelected(menuItem);
    }
}

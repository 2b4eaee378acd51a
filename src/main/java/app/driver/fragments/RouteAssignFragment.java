/*
 * Assigns a driver, an optional conductor and a vehicle to the up or down trip of a chosen route,
 * and sends the result through AssignmentPresenter. Routes arrive through populateRouteSpinner as
 * two maps: one from name to index, and one from index to a stop list whose entry 0 is the up trip
 * and entry 1 the down trip. Staff and vehicles arrive through onConfigLoaded as lists headed by a
 * placeholder row. Picking a route or a trip type calls showStatusIcon, which uses
 * restoreSelections to put that trip's cached driver, conductor and vehicle into the spinners and
 * then shows the correct or wrong icon. Saving runs validateSelection and then buildAssignment,
 * which remembers the request and the route index. onAssignResult later writes them back into the
 * cached stop, so the icons and spinners show the new assignment without a reload.
 */
package app.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.R;

import app.model.BaseRouteResponse;
import app.model.RouteAllotment;
import app.model.ServiceResponse;
import app.model.SubRoute;

import app.tracker.util.RequestHelper;

import com.melmetra.bustracking.model.StaffRegistrationModel;
import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.VehicleModel;

import adapters.StaffAdapter;
import adapters.VehicleAdapter;

import app.tracker.data.UserSessionStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.driver.presenter.AssignmentPresenterContract;
import app.driver.presenter.AssignmentRepository;
import contract.RouteConfigContract;

import app.driver.presenter.impl.AssignmentPresenter;
import presenter.RouteConfigPresenter;
import app.driver.presenter.impl.RouteListPresenter2;

import app.driver.view.AssignResultListener;
import app.driver.view.LoadingView;
import view.RouteAssignView;

public class RouteAssignFragment extends Fragment implements RouteAssignView, AssignResultListener,
        LoadingView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Spinner routeSpinner, driverSpinner, conductorSpinner, vehicleSpinner;
    private ProgressBar progressBar;
    private AssignmentPresenterContract assignmentPresenter;
    private VehicleAdapter vehicleAdapter;
    private StaffAdapter driverAdapter, conductorAdapter;
    /**
     * routeIndexByName maps a route name to its index, and routeStopsByIndex maps that index to a
     * List of SubRoute. Both are raw types set only by populateRouteSpinner, so every reader
     * casts, and every reader must run after that call.
     */
    private Map routeIndexByName, routeStopsByIndex;
    private RelativeLayout routeTypeLayout;
    private RadioButton upRadio, downRadio;
    private RadioGroup tripTypeGroup;
    private CheckBox disableConductorCheck;
    private ImageView upStatusIcon, downStatusIcon;
    /**
     * Each list keeps its placeholder at index 0, so a list index equals the spinner position and
     * searches start at 1. All three stay null until onConfigLoaded runs.
     */
    private List drivers;
    private List conductors;
    private List vehicles;
    /**
     * Read once in onCreateView; it supplies the institute id for the loads and the institute and
     * session ids for each request.
     */
    TrackerUser trackerUser;
    /**
     * Set only by buildAssignment and read by onAssignResult and applyRouteAssignment. The index
     * is captured at submit time, so a result lands in the submitted route even if the route
     * spinner has moved since.
     */
    private RouteAllotment assignmentRequest;
    private int assignmentRouteIndex;
    private RequestHelper networkHelper;

    /**
     * Returns the rvAllotId of the cached stop under the currently selected route whose route id
     * equals stopId, or 0 when the route has no stops or none matches. Example: stops 11 and 12
     * with rvAllotId 40 and 0; stopId 11 gives 40, while stopId 12 and stopId 13 both give 0.
     */
    private int findStopSequence(int stopId) {
        int routeIndex = (int) routeIndexByName.get(routeSpinner.getSelectedItem().toString());
        List<SubRoute> stops = (List<SubRoute>) routeStopsByIndex.get(routeIndex);
        if (stops != null && stops.size() > 0) {
            for (int i = 0; i < stops.size(); i++) {
                SubRoute routeDetail = stops.get(i);
                if (routeDetail.getRouteId() == stopId) {
                    return routeDetail.getRvAllotId();
                }
            }
        }
        return 0;
    }

    /**
     * Reads the current selections into a RouteAllotment, so validateSelection must pass first:
     * this code needs a checked trip radio and non-placeholder spinner rows. The route id is the
     * Integer tag that onItemSelected put on the checked radio, which is the stop's own route id,
     * not the route index.
     */
    private RouteAllotment buildAssignment() {
        int selectedRadioButtonId = tripTypeGroup.getCheckedRadioButtonId();
        int routeId = (int) ((RadioButton) getActivity().findViewById(selectedRadioButtonId)).getTag();
        int driverId = Integer.parseInt(driverAdapter.getStaff(driverSpinner.getSelectedItemPosition()).getStaffId());
        int vehicleId = Integer.parseInt(vehicleAdapter.getVehicle(vehicleSpinner.getSelectedItemPosition()).getId());
        // With the conductor box checked the conductor spinner has no adapter, so 0 is sent
        // instead of reading a row.
        int conductorId = disableConductorCheck.isChecked() ? 0
                : Integer.parseInt(conductorAdapter.getStaff(conductorSpinner.getSelectedItemPosition()).getStaffId());

        RouteAllotment assignment = new RouteAllotment();
        assignment.setRouteId(routeId);
        assignment.setActive(true);
        assignment.setConductorId(conductorId);
        assignment.setDriverId(driverId);
        assignment.setInstituteId(trackerUser.getTrackerInsId());
        // Sends the trip's cached allotment id, or 0 when the cache holds none for this trip.
        assignment.setRouteAllotmentId(findStopSequence(routeId));
        assignment.setSessionId(trackerUser.getTrackerSession());
        assignment.setVehicleId(vehicleId);
        // Kept so that applyRouteAssignment can copy the submitted driver, conductor and vehicle
        // into the cached stop of the submitted route when the result arrives.
        this.assignmentRequest = assignment;
        this.assignmentRouteIndex = (int) routeIndexByName.get(routeSpinner.getSelectedItem().toString());
        return assignment;
    }

    // routeType 1 is the up trip, 2 the down trip
    private void showStatusIcon(int stopId, int routeType) {
        int drawableId = 0;
        ImageView targetIcon;

        // Both cases do the same work and differ only in which icon they update. restoreSelections
        // moves the spinners as a side effect. A trip that is not assigned, or whose driver is not
        // found, gets the wrong icon and its spinners go back to the placeholders.
        switch (routeType) {
            case 1:
                boolean upRouteValid = restoreSelections(stopId);
                drawableId = upRouteValid ? R.drawable.ic_correct : R.drawable.ic_wrong;
                if (!upRouteValid) {
                    resetSpinners();
                }
                targetIcon = upStatusIcon;
                break;
            case 2:
                boolean downRouteValid = restoreSelections(stopId);
                drawableId = downRouteValid ? R.drawable.ic_correct : R.drawable.ic_wrong;
                if (!downRouteValid) {
                    resetSpinners();
                }
                targetIcon = downStatusIcon;
                break;
            // Any other route type leaves both icons and the spinners untouched.
            default:
                return;
        }

        targetIcon.setImageResource(drawableId);
    }

    /**
     * Moves the three spinners to the ids stored on each cached stop of the selected route whose
     * route id equals stopId, and returns that stop's assigned flag. The flag is read only when
     * the stored driver id is found, so the result stays false when drivers are not loaded yet or
     * the driver is absent from the list.
     */
    private boolean restoreSelections(int stopId) {
        int routeIndex = (int) routeIndexByName.get(routeSpinner.getSelectedItem().toString());
        boolean routeUsed = false;
        List<SubRoute> stops = (List) routeStopsByIndex.get(routeIndex);

        // The loop does not stop at the first match, so if two stops shared an id, the later one's
        // values would win.
        for (SubRoute routeDetail : stops) {
            if (routeDetail.getRouteId() != stopId) continue;

            int selectedVehicleIndex;
            int i;
            if (drivers != null) {
                // Starts at 1 to skip the placeholder; each staff id is a string parsed to int for
                // the comparison.
                for (selectedVehicleIndex = 1; selectedVehicleIndex < drivers.size(); selectedVehicleIndex++) {
                    if (Integer.parseInt(((StaffRegistrationModel) drivers.get(selectedVehicleIndex)).getStaffId()) == routeDetail.getDriverId()) {
                        driverSpinner.setSelection(selectedVehicleIndex);
                        routeUsed = routeDetail.isAssigned();
                        break;
                    }
                }
            }

            // A stored conductor id of 0 means no conductor, so the placeholder row is chosen.
            if (routeDetail.getConductorId() == 0) {
                conductorSpinner.setSelection(0, true);
            } else if (conductors != null) {
                for (i = 1; i < conductors.size(); i++) {
                    if (Integer.parseInt(((StaffRegistrationModel) conductors.get(i)).getStaffId()) == routeDetail.getConductorId()) {
                        conductorSpinner.setSelection(i, true);
                        break;
                    }
                }
            }

            // A vehicle id missing from the list leaves the vehicle spinner where it was.
            if (vehicles != null) {
                for (i = 1; i < vehicles.size(); i++) {
                    if (Integer.parseInt(((VehicleModel) vehicles.get(i)).getId()) == routeDetail.getVehicleId()) {
                        vehicleSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }

        return routeUsed;
    }

    /**
     * Runs after the server accepts an assignment. It marks the matching cached stop assigned,
     * copies in the request's staff and vehicle ids, and stores the returned allotment id, which
     * the next buildAssignment for this trip then sends. Nothing changes when no cached stop has
     * stopId.
     */
    private void applyRouteAssignment(int stopId, int allotmentId) {
        int routeIndex = assignmentRouteIndex;
        List<SubRoute> stops = (List<SubRoute>) routeStopsByIndex.get(routeIndex);

        if (stops != null && stops.size() > 0) {
            for (int i = 0; i < stops.size(); i++) {
                SubRoute routeDetail = stops.get(i);

                if (routeDetail.getRouteId() == stopId) {
                    routeDetail.setAssigned(true);
                    routeDetail.setDriverId(assignmentRequest.getDriverId());
                    routeDetail.setConductorId(assignmentRequest.getConductorId());
                    routeDetail.setVehicleId(assignmentRequest.getVehicleId());
                    routeDetail.setRvAllotId(allotmentId);
                    stops.set(i, routeDetail);
                    // The list was changed in place; removing it and putting it back leaves the
                    // same list under the same key.
                    routeStopsByIndex.remove(routeIndex);
                    routeStopsByIndex.put(routeIndex, stops);
                    // Redraws only when the updated trip is the one currently checked, because
                    // showStatusIcon also moves the spinners. The route type is parsed from a
                    // string, and any value other than 1 or 2 leaves the icon as it was.
                    if ((upRadio.isChecked() && (int) upRadio.getTag() == stopId)
                            || (downRadio.isChecked() && (int) downRadio.getTag() == stopId)) {
                        showStatusIcon(stopId, Integer.parseInt(routeDetail.getRouteType()));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Row 0 is the placeholder in all three spinners.
     */
    private void resetSpinners() {
        vehicleSpinner.setSelection(0);
        driverSpinner.setSelection(0);
        conductorSpinner.setSelection(0);
    }

    /**
     * Checks in order for a trip type, a vehicle, a driver, and then a conductor unless the
     * conductor is disabled; position 0 is the placeholder, so anything below 1 counts as unset.
     * Only then does it require the chosen trip's stop (entry 0 for up, 1 for down) to be
     * configured. The first failing check appears as a toast.
     */
    private boolean validateSelection() {
        String message;
        int duration = Toast.LENGTH_SHORT;

        if (!downRadio.isChecked() && !upRadio.isChecked()) {
            message = getString(R.string.label_please_select_route_type);
        } else if (vehicleSpinner.getSelectedItemPosition() < 1) {
            message = getString(R.string.title_please_select_vehicle);
        } else if (driverSpinner.getSelectedItemPosition() < 1) {
            message = getString(R.string.title_please_select_driver);
        } else if (!disableConductorCheck.isChecked() && conductorSpinner.getSelectedItemPosition() < 1) {
            message = getString(R.string.title_please_slect_conductor);
        } else {
            if (upRadio.isChecked() && !((SubRoute) ((List) routeStopsByIndex
                    .get(routeIndexByName.get(routeSpinner.getSelectedItem())))
                    .get(0)).isConfigured()) {

                message = getString(R.string.title_please_confi_up_route_first);
            } else if (downRadio.isChecked() && !((SubRoute) ((List) routeStopsByIndex
                    .get(routeIndexByName.get(routeSpinner.getSelectedItem())))
                    .get(1)).isConfigured()) {

                message = getString(R.string.title_please_confi_up_route_down);
            } else {
                return true; // All validations passed
            }
            // Reached only for the two configuration messages, which get the long duration; the
            // other messages stay short.
            duration = Toast.LENGTH_LONG;
        }
        Toast.makeText(getActivity(), message, duration).show();

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View layoutView = inflater.inflate(R.layout.fragment_staff_route_assign, null);
        this.networkHelper = new RequestHelper();
        this.routeSpinner = (Spinner) layoutView.findViewById(R.id.sp_route_name);
        this.driverSpinner = (Spinner) layoutView.findViewById(R.id.sp_driver);
        this.conductorSpinner = (Spinner) layoutView.findViewById(R.id.sp_conductor);
        this.vehicleSpinner = (Spinner) layoutView.findViewById(R.id.sp_vehicle);
        Button updateButton = (Button) layoutView.findViewById(R.id.bt_save);
        this.progressBar = (ProgressBar) layoutView.findViewById(R.id.progress_bar);
        this.routeTypeLayout = (RelativeLayout) layoutView.findViewById(R.id.ll_radio_gp);
        this.upRadio = (RadioButton) layoutView.findViewById(R.id.radio_up);
        this.downRadio = (RadioButton) layoutView.findViewById(R.id.radio_down);
        this.tripTypeGroup = (RadioGroup) layoutView.findViewById(R.id.rg_trip_type);
        this.disableConductorCheck = (CheckBox) layoutView.findViewById(R.id.cb_disable_conductor);
        this.upStatusIcon = (ImageView) layoutView.findViewById(R.id.iv_status_up);
        this.downStatusIcon = (ImageView) layoutView.findViewById(R.id.iv_status_down);

        RouteConfigContract routeConfigPresenter = new RouteConfigPresenter(this);
        // Three presenters share this fragment as their view. The two route presenters are locals,
        // used only to start the loads below.
        AssignmentRepository routePresenter = new RouteListPresenter2(this);
        this.assignmentPresenter = new AssignmentPresenter(this);
        getActivity().setTitle(getString(R.string.title_driver_route_allotment));

        this.trackerUser = new UserSessionStore().getSessionUser();

        // Offline, nothing is requested here, and onClick's negative-position check then blocks
        // saving while the spinners have no rows.
        if (networkHelper.isNetworkAvailable(getActivity())) {
            routeConfigPresenter.loadRouteConfig(trackerUser.getTrackerInsId());
            routePresenter.loadAssignments(trackerUser.getTrackerInsId(), 0, 0, 0);
        } else {
            networkHelper.showNoInternetToast(getActivity());
        }

        updateButton.setOnClickListener(this);
        tripTypeGroup.setOnCheckedChangeListener(this);
        // Checking removes the conductor adapter and disables the spinner, which makes
        // buildAssignment send 0. Unchecking restores the adapter from onConfigLoaded, if one
        // exists yet.
        disableConductorCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    RouteAssignFragment.this.conductorSpinner.setAdapter(null);
                    RouteAssignFragment.this.conductorSpinner.setEnabled(false);
                } else if (RouteAssignFragment.this.conductorAdapter != null) {
                    RouteAssignFragment.this.conductorSpinner.setEnabled(true);
                    RouteAssignFragment.this.conductorSpinner.setAdapter(RouteAssignFragment.this.conductorAdapter);
                }
            }
        });
        this.routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int selectedPosition, long startPosition) {
                // A name equal to the literal Select Route hides the trip choice. Any other name
                // is looked up in both maps, and its stop list must hold the up trip at 0 and the
                // down trip at 1.
                String selectedRouteName = (String) adapterView.getItemAtPosition(selectedPosition);
                if (selectedRouteName.equals("Select Route")) {
                    RouteAssignFragment.this.routeTypeLayout.setVisibility(View.GONE);
                } else {
                    RouteAssignFragment.this.routeTypeLayout.setVisibility(View.VISIBLE);
                    RouteAssignFragment.this.upRadio.setText(
                            ((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                                    .get(0)).getFromStop() + " - " + ((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                                    .get(0))
                                    .getToStop());
                    // The tag holds the stop's route id as an Integer; buildAssignment and
                    // onCheckedChanged read it back as an int.
                    RouteAssignFragment.this.upRadio.setTag(Integer.valueOf(((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                            .get(0)).getRouteId()));
                    // Updates both trip icons. The spinner moves this causes are undone by
                    // resetSpinners below, and both radios end unchecked, so the user must pick a
                    // trip to restore its selections.
                    RouteAssignFragment.this.showStatusIcon(((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                            .get(0)).getRouteId(), 1);
                    RouteAssignFragment.this.upRadio.setChecked(false);
                    RouteAssignFragment.this.downRadio.setText(
                            ((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                                    .get(1)).getFromStop() + " - " + ((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                                    .get(1))
                                    .getToStop());
                    RouteAssignFragment.this.downRadio.setTag(Integer.valueOf(((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                            .get(1)).getRouteId()));
                    RouteAssignFragment.this.showStatusIcon(((SubRoute) ((List) RouteAssignFragment.this.routeStopsByIndex.get(RouteAssignFragment.this.routeIndexByName.get(selectedRouteName)))
                            .get(1)).getRouteId(), 2);
                    RouteAssignFragment.this.downRadio.setChecked(false);
                }
                // Also runs for the placeholder row, so every route change starts with empty staff
                // and vehicle choices.
                RouteAssignFragment.this.resetSpinners();
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {
            }
        });
        return layoutView;
    }

    @Override
    public void onAssignResult(String message, String allotmentId) {
        // allotmentId must be numeric, because parseInt throws on anything else.
        applyRouteAssignment(this.assignmentRequest.getRouteId(), Integer.parseInt(allotmentId));
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void populateRouteSpinner(List list, Map map, Map map2) {
        // map2 is the name-to-index map and map the index-to-stops map, the reverse of the field
        // order.
        this.routeIndexByName = map2;
        this.routeStopsByIndex = map;
        // The placeholder goes into the caller's list itself, so every route name moves down one
        // position.
        list.add(0, getString(R.string.title_select_route));
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.routeSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onConfigLoaded(BaseRouteResponse response) {
        // Each list starts with its placeholder row; staff type 1 is a driver, 2 a conductor.
        StaffRegistrationModel driverHint = new StaffRegistrationModel();
        driverHint.setFirstName(getString(R.string.title_please_select_driver));
        StaffRegistrationModel conductorHint = new StaffRegistrationModel();
        conductorHint.setFirstName(getString(R.string.title_please_slect_conductor));
        VehicleModel vehicleHint = new VehicleModel();
        vehicleHint.setVehicleName(getString(R.string.title_please_select_vehicle));
        // Each call rebuilds all three lists and adapters, which drops any earlier spinner
        // selections.
        this.drivers = new ArrayList();
        this.drivers.add(driverHint);
        this.conductors = new ArrayList();
        this.conductors.add(conductorHint);
        this.vehicles = new ArrayList();
        this.vehicles.add(vehicleHint);
        if (response.getStaffList() != null) {
            // Any staff type other than 1 goes to the conductors, not just type 2.
            for (StaffRegistrationModel staff : response.getStaffList()) {
                (staff.getStaffType() == 1 ? this.drivers : this.conductors).add(staff);
            }
        }
        if (response.getVehicleList() != null) {
            this.vehicles.addAll(response.getVehicleList());
        }
        // The adapters wrap the same lists that restoreSelections searches, which is why a list
        // index can be used directly as a spinner position.
        this.driverAdapter = new StaffAdapter(getActivity(), this.drivers);
        this.conductorAdapter = new StaffAdapter(getActivity(), this.conductors);
        this.vehicleAdapter = new VehicleAdapter(getActivity(), this.vehicles);
        this.driverSpinner.setAdapter(this.driverAdapter);
        this.conductorSpinner.setAdapter(this.conductorAdapter);
        this.vehicleSpinner.setAdapter(this.vehicleAdapter);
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
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Both callbacks are empty, so a route response or toast request sent to them shows nothing.
     */
    @Override
    public void onRouteResponse(int stopId, ServiceResponse response) {
    }
    @Override
    public void showToast(String error) {
    }
    /**
     * Clearing the conductor box first puts the conductor adapter back, so restoreSelections can
     * then select a stored conductor. When the group is cleared, neither radio id matches and
     * nothing more happens.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        disableConductorCheck.setChecked(false);
        if (group.getCheckedRadioButtonId() == R.id.radio_up) {
            showStatusIcon((int) upRadio.getTag(), 1);
        } else if (group.getCheckedRadioButtonId() == R.id.radio_down) {
            showStatusIcon((int) downRadio.getTag(), 2);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_save) {
            // A negative position means a spinner has no rows yet, for example before the loads
            // finish.
            if (driverSpinner.getSelectedItemPosition() < 0 || routeSpinner.getSelectedItemPosition() < 0 || vehicleSpinner.getSelectedItemPosition() < 0) {
                Toast.makeText(getActivity(), getString(R.string.title_please_complete_config), Toast.LENGTH_SHORT).show();
            } else if (routeSpinner.getSelectedItem().toString().equals(getString(R.string.title_select_route))) {
                Toast.makeText(getActivity(), getString(R.string.title_please_select_route), Toast.LENGTH_SHORT).show();
            } else {
                // Validation runs and may show its toast before the network check, but the
                // assignment is built and sent only when both checks pass.
                boolean isValid = this.validateSelection();
                if (this.networkHelper.isNetworkAvailable(this.getActivity())) {
                    if (isValid) {
                        RouteAllotment request = RouteAssignFragment.this.buildAssignment();
                        this.assignmentPresenter.assignRoute(request);
                    }
                } else{
                    this.networkHelper.showNoInternetToast(getActivity());
                }
            }
        }
    }
}

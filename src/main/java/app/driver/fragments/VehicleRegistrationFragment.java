/*
 * onCreateView builds the form, reads the stored tracker user and creates the presenter. A save
 * tap checks the network, turns the inputs into a VehicleModel and passes it to the presenter. The
 * presenter answers through the view methods: errors on the two text fields, the progress bar's
 * visibility, and toasts for messages and errors.
 */
package app.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;

import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.VehicleModel;

import app.driver.presenter.VehicleRegistrationPresenter;
import app.driver.presenter.impl.VehicleRegistrationPresenterImpl;
import app.driver.view.VehicleRegistrationView;
import app.tracker.data.UserSessionStore;
import app.tracker.util.RequestHelper;

/**
 * Form for registering a vehicle of the current user's institute: name, number, capacity and
 * whether it is active.
 */
public class VehicleRegistrationFragment extends Fragment
                    implements VehicleRegistrationView, View.OnClickListener {

    private EditText vehicleNameInput, vehicleNoInput, capacityInput;
    private Switch activeSwitch;
    private ProgressBar progressBar;

    private RequestHelper networkChecker;

    /**
     * Set in onCreateView. buildVehicleModel needs it for the institute id, so the view must be
     * created before any save.
     */
    private TrackerUser trackerUser;

    private VehicleRegistrationPresenter presenter;

    /**
     * Starts true and changes only when the switch is toggled. The switch's own initial checked
     * state is never read into it.
     */
    private boolean isActive = true;

    private VehicleModel buildVehicleModel() {

        VehicleModel vehicle = new VehicleModel();

        // A new vehicle is sent with id "0".
        vehicle.setId("0");
        vehicle.setVehicleName(vehicleNameInput.getText().toString());
        vehicle.setVehicleNo(vehicleNoInput.getText().toString());
        // An empty capacity is sent as 0.
        String capacity = capacityInput.getText().toString();
        // Integer.parseInt throws NumberFormatException on text that is not a whole int, for
        // example "12a" or anything above 2147483647. An input of "40" gives 40.
        vehicle.setCapacity(capacity.isEmpty() ? 0 : Integer.parseInt(capacity));
        vehicle.setActive(isActive);
        // The institute id is sent as its string form, whatever numeric type the user model holds.
        vehicle.setInstituteId(String.valueOf(trackerUser.getTrackerInsId()));

        return vehicle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_vehicle_registration, null);

        networkChecker = new RequestHelper();

        getActivity().setTitle(getString(R.string.title_vehicle_registration));

        vehicleNameInput = (EditText) root.findViewById(R.id.et_vehicle_name);
        vehicleNoInput = (EditText) root.findViewById(R.id.et_vehicle_no);
        capacityInput = (EditText) root.findViewById(R.id.et_capacity);
        activeSwitch = (Switch) root.findViewById(R.id.switch_active);
        Button saveButton = (Button) root.findViewById(R.id.bt_save_vehicle_register);
        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);

        // Read from the stored session each time the view is created. Its institute id goes into
        // every vehicle saved from this form.
        trackerUser = new UserSessionStore().getTrackerUser();

        // The presenter gets this fragment as its view, so its callbacks land in the show and hide
        // methods below.
        presenter = new VehicleRegistrationPresenterImpl(this);

        activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the field is updated here. Nothing is sent until save is tapped.
                isActive = isChecked;
            }
        });
        // The fragment itself handles the tap, and onClick filters it by the button's id.
        saveButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save_vehicle_register) {
            // A tap while offline builds no model and only shows the no-internet toast.
            if (networkChecker.isNetworkAvailable(getActivity())) {
                presenter.saveVehicle(buildVehicleModel());
            } else {
                networkChecker.showNoInternetToast(getActivity());
            }
        }
    }

    @Override
    public void showVehicleNameError() {
        // The error is set on the input itself, so Android shows it beside that field rather than
        // as a toast.
        vehicleNameInput.setError(getString(R.string.error_vehicle_name));
    }

    @Override
    public void showVehicleNoError() {
        vehicleNoInput.setError(getString(R.string.error_vehicle_no));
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
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors use the same short toast as plain messages, so the user sees no difference between
     * them.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

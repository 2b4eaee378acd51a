/*
 * Connects the vehicle form to VehicleApiClient.configureVehicle. It turns the client's two
 * empty-field callbacks, its saved message and its error into matching view calls. Progress goes
 * up before the request, and each callback takes it down before anything else is shown.
 */
package app.driver.presenter.impl;

import com.melmetra.bustracking.model.VehicleModel;

import app.driver.presenter.VehicleRegistrationPresenter;
import app.driver.view.VehicleRegistrationView;
import app.model.ServiceResponse;
import app.remote.VehicleApiClient;
import app.repository.VehicleRepository;

/**
 * Registers a vehicle through vehicle/configure; an empty name or number is shown on the form
 * instead.
 */
public class VehicleRegistrationPresenterImpl implements VehicleRegistrationPresenter {
    private final VehicleRegistrationView view;

    public VehicleRegistrationPresenterImpl(VehicleRegistrationView view) {
        this.view = view;
    }

    @Override
    public void saveVehicle(VehicleModel vehicle) {
        view.showProgress();
        // The presenter performs no checks itself; an empty name or number is detected by the
        // client and reported through its own callbacks.
        new VehicleApiClient().configureVehicle(vehicle, new VehicleRepository.VehicleCallback() {
            @Override
            public void onVehicleNameEmpty() {
                view.hideProgress();
                view.showVehicleNameError();
            }

            @Override
            public void onVehicleNoEmpty() {
                view.hideProgress();
                view.showVehicleNoError();
            }

            @Override
            public void onVehicleSaved(String message) {
                view.hideProgress();
                // A saved vehicle yields only the server's text; no vehicle object is returned to
                // the view.
                view.showMessage(message);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }
}

/*
 * Connects the staff registration form to StaffRegistrationApiClient.manageStaff. The client
 * reports an empty field, a saved record with its message, or an error, and each case maps to one
 * view method. Progress is shown before the call and every callback hides it first, so a field
 * error, success text or failure message never appears over a running indicator.
 */
package app.driver.presenter.impl;

import com.melmetra.bustracking.model.StaffRegistrationModel;

import app.driver.presenter.StaffRegistrationPresenter;
import app.driver.view.StaffRegistrationView;
import app.model.ServiceResponse;
import app.remote.StaffRegistrationApiClient;
import app.repository.StaffRegistrationRepository;

/**
 * Saves a staff member through staff/manage; an empty field is shown on the form instead.
 */
public class StaffRegistrationPresenterImpl implements StaffRegistrationPresenter {
    private final StaffRegistrationView view;

    public StaffRegistrationPresenterImpl(StaffRegistrationView view) {
        this.view = view;
    }

    @Override
    public void saveStaff(StaffRegistrationModel staff) {
        view.showProgress();
        // The presenter does no validation itself; it only translates the client's five
        // empty-field callbacks into the matching form errors.
        new StaffRegistrationApiClient().manageStaff(staff, new StaffRegistrationRepository.StaffCallback() {
            @Override
            public void onFirstNameEmpty() {
                view.hideProgress();
                view.showFirstNameError();
            }

            @Override
            public void onLastNameEmpty() {
                view.hideProgress();
                view.showLastNameError();
            }

            @Override
            public void onEmailEmpty() {
                view.hideProgress();
                view.showEmailError();
            }

            @Override
            public void onMobileNoEmpty() {
                view.hideProgress();
                view.showMobileError();
            }

            @Override
            public void onAddressEmpty() {
                view.hideProgress();
                view.showAddressError();
            }

            @Override
            public void onStaffSaved(String message) {
                view.hideProgress();
                // Success goes through showMessage and failure through showError, so the form
                // receives the two through different methods.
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

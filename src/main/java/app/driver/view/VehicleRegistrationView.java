package app.driver.view;

/**
 * Vehicle registration form: a field error for each empty field, progress, and the outcome.
 */
public interface VehicleRegistrationView {
    void showVehicleNameError();
    void showVehicleNoError();
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showError(String message);
}

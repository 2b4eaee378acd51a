package app.driver.view;

/**
 * Staff registration form: a field error for each empty field, progress, and the outcome.
 */
public interface StaffRegistrationView {
    void showFirstNameError();
    void showLastNameError();
    void showEmailError();
    void showMobileError();
    void showAddressError();
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showError(String message);
}

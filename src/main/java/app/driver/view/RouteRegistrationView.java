package app.driver.view;

import app.model.RouteOverview;

/**
 * Route registration form: a field error for each empty field, progress, and the outcome.
 */
public interface RouteRegistrationView {
    void showError(String message);
    void onRouteRegistered(RouteOverview registrationResponse);
    void showProgress();
    void hideProgress();
    void showFromDownError();
    void showFromUpError();
    void showToUpError();
    void showToDownError();
    void showRouteNoError();
    void showRouteNameError();
}

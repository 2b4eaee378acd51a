package app.driver.view;

import app.model.ServiceResponse;

/**
 * Session configuration form: progress and the outcome of the save.
 */
public interface SessionConfigView {
    void showError(String message);
    void showProgress();
    void hideProgress();
    void onSessionSaved(ServiceResponse response);
}

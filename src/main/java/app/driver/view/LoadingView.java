package app.driver.view;

import app.model.BaseRouteResponse;

/**
 * A screen that shows progress while a request runs, and its error.
 */
public interface LoadingView {
    void showProgress();
    void hideProgress();
    void showError(String message);

    /** The institute's staff and vehicles (config/get). */
    void onConfigLoaded(BaseRouteResponse response);
}

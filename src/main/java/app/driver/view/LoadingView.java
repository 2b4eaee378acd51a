package app.driver.view;

/**
 * A screen that shows progress while a request runs, and its error.
 */
public interface LoadingView {
    void showProgress();
    void hideProgress();
    void showError(String message);
}

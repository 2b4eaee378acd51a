package app.driver.view;

/**
 * Told the outcome of a route allotment: the server's message and the allotment id it stored.
 */
public interface AssignResultListener extends LoadingView {
    void onAssignResult(String message, String allotmentId);
}

package contract;

import app.model.RouteOverview;

/**
 * The student allotment screen.
 */
public interface AllotmentView {
    void onRoutesLoaded(RouteOverview routeOverview);

    /** A student's allotment was removed; message is the server's answer. */
    void onAllotmentSaved(String message);

    void showProgress();

    void hideProgress();

    void showError(String message);
}

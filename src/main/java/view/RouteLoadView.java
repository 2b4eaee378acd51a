package view;

import java.util.List;

/**
 * A screen that shows the routes allotted under the tracker admin's institute.
 */
public interface RouteLoadView {
    void showProgress();

    void hideProgress();

    void setAllottedRoutes(List allottedRoutes);

    void onStatusMessage(String message);
}

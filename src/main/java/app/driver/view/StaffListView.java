package app.driver.view;

import app.model.BaseRouteResponse;

/**
 * A list of the institute's staff or vehicles, as config/get returns it.
 */
public interface StaffListView {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void onStaffListLoaded(BaseRouteResponse response);
}

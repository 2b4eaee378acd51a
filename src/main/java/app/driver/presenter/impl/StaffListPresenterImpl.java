/*
 * Sends the same config/get request as the assignment screen, but delivers the answer to
 * onStaffListLoaded and failures to showMessage. The four arguments pass unchanged to
 * TripStatusApiClient.fetchConfig, so the caller's filter decides which list comes back. Each
 * callback hides progress before updating the view.
 */
package app.driver.presenter.impl;

import app.driver.presenter.StaffListPresenter;
import app.driver.view.StaffListView;
import app.model.BaseRouteResponse;
import app.model.ServiceResponse;
import app.remote.TripStatusApiClient;
import app.repository.TripStatusRepository;

/**
 * Loads the institute's staff or vehicle list from config/get and hands the answer to the view.
 */
public class StaffListPresenterImpl implements StaffListPresenter {
    private final StaffListView view;

    public StaffListPresenterImpl(StaffListView view) {
        this.view = view;
    }

    @Override
    public void loadStaffList(int instituteId, int filter, int active, int assign) {
        view.showProgress();
        new TripStatusApiClient().fetchConfig(instituteId, filter, active, assign, new TripStatusRepository.ConfigCallback() {
            @Override
            public void onConfigLoaded(BaseRouteResponse response) {
                view.hideProgress();
                view.onStaffListLoaded(response);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // A failure is shown as a plain message and its code is discarded.
                view.showMessage(response.getMessage());
            }
        });
    }
}

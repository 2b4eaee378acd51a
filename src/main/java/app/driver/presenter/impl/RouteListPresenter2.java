/*
 * Connects the assignment screen to TripStatusApiClient. loadAssignments shows progress, passes
 * the institute id and the three list arguments unchanged to fetchConfig, and hands the answer to
 * the view as it arrives. Both callbacks hide progress before anything else.
 */
package app.driver.presenter.impl;

import app.driver.presenter.AssignmentRepository;
import app.driver.view.LoadingView;
import app.model.BaseRouteResponse;
import app.model.ServiceResponse;
import app.remote.TripStatusApiClient;
import app.repository.TripStatusRepository;

/**
 * Requests the institute's configuration lists (config/get) for the route assignment screen.
 */
public class RouteListPresenter2 implements AssignmentRepository {
    private final LoadingView view;

    public RouteListPresenter2(LoadingView view) {
        this.view = view;
    }

    @Override
    public void loadAssignments(int instituteId, int filter, int active, int assign) {
        view.showProgress();
        new TripStatusApiClient().fetchConfig(instituteId, filter, active, assign, new TripStatusRepository.ConfigCallback() {
            @Override
            public void onConfigLoaded(BaseRouteResponse response) {
                view.hideProgress();
                view.onConfigLoaded(response);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // The numeric error code is dropped; the view gets only the server's message.
                view.showError(response.getMessage());
            }
        });
    }
}

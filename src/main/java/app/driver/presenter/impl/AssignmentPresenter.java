/*
 * Connects the assignment screen to the route details client. assignRoute shows progress, hands
 * the allotment to a new RouteDetailsApiClient and sends each callback's outcome back to the view.
 * Every callback hides progress first, so the indicator is cleared before any message or result
 * appears.
 */
package app.driver.presenter.impl;

import app.driver.presenter.AssignmentPresenterContract;
import app.driver.view.AssignResultListener;
import app.model.RouteAllotment;
import app.model.ServiceResponse;
import app.remote.RouteDetailsApiClient;
import app.repository.RouteDetailsRepository;

/**
 * Sends a route allotment (allot/route). A stored allotment reports the server's message and the
 * allotment id; an answer flagged as an error is shown as one.
 */
public class AssignmentPresenter implements AssignmentPresenterContract {
    private final AssignResultListener view;

    public AssignmentPresenter(AssignResultListener view) {
        this.view = view;
    }

    @Override
    public void assignRoute(RouteAllotment allotment) {
        view.showProgress();
        new RouteDetailsApiClient().allotRoute(allotment, new RouteDetailsRepository.AllotRouteCallback() {
            @Override
            public void onRouteAllotted(ServiceResponse response) {
                view.hideProgress();
                // A reply can reach the success callback yet still carry the service's error flag.
                // This check keeps such a reply from being reported as a stored allotment.
                if (response.isErrorInService()) {
                    view.showError(response.getMessage());
                } else {
                    view.onAssignResult(response.getMessage(), response.getId());
                }
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // On a failed call the status code is ignored and only the response's message
                // reaches the view, so the response must not be null here.
                view.showError(response.getMessage());
            }
        });
    }
}

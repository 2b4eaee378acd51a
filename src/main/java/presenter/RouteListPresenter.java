/*
 * Loads route data for a RouteLoadView in two separate requests, with no state besides the view.
 * loadTrips asks NotificationApiClient for the allotted routes and passes the list to
 * setAllottedRoutes. fetchRoutes asks RouteDetailsApiClient and builds the spinner data through
 * RouteConfigPresenter.populateRouteSpinner. Each call shows progress before the request and hides
 * it in both the success and the error callback.
 */
package presenter;

import java.util.List;

import app.callback.AllottedRoutesCallback;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.remote.NotificationApiClient;
import app.remote.RouteDetailsApiClient;
import app.repository.RouteDetailsRepository;
import view.RouteAssignView;
import view.RouteLoadView;

/**
 * Loads the trips allotted under an institute (route/byAdmin) and the routes of an institute
 * (route/byInstitute) for the route spinner.
 */
public class RouteListPresenter {

    private final RouteLoadView view;

    public RouteListPresenter(RouteLoadView view) {
        this.view = view;
    }

    public void loadTrips(int instituteId) {
        view.showProgress();
        new NotificationApiClient(new AllottedRoutesCallback() {
            @Override
            public void onRoutesLoaded(List allottedRoutes) {
                view.hideProgress();
                view.setAllottedRoutes(allottedRoutes);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                // Progress is hidden first, then the message text from the server's
                // ServiceResponse goes to the view.
                view.hideProgress();
                view.onStatusMessage(response.getMessage());
            }
        }).fetchAllottedRoutes(instituteId);
    }

    /**
     * The spinner is filled through RouteAssignView, so only screens that are also a
     * RouteAssignView call this.
     */
    public void fetchRoutes(int instituteId) {
        // The cast runs before progress is shown or any request is sent, so a view that is not a
        // RouteAssignView throws ClassCastException here.
        final RouteAssignView assignView = (RouteAssignView) view;
        view.showProgress();
        new RouteDetailsApiClient().fetchRoutesByInstitute(instituteId, new RouteDetailsRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteOverview routeOverview) {
                view.hideProgress();
                // The shared builder groups sub routes under their main route id and drops any sub
                // route whose main route id is not listed.
                RouteConfigPresenter.populateRouteSpinner(routeOverview, assignView);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // Errors reach showError on the assign view, unlike loadTrips, which reports
                // through onStatusMessage.
                assignView.showError(response.getMessage());
            }
        });
    }
}

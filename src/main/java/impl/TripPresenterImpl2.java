/*
 * Loads the routes allotted to one staff member through the stop API and hands that list to the
 * view. Progress is shown before the request and hidden in both callbacks.
 */
package impl;

import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.remote.StopApiClient;
import app.repository.StopRepository;
import contract.TripView;
import presenter.TripPresenter2;

/**
 * Asks route/byStaff for the trips assigned to a driver or conductor.
 */
public class TripPresenterImpl2 implements TripPresenter2 {

    private final TripView view;

    public TripPresenterImpl2(TripView view) {
        this.view = view;
    }

    @Override
    public void loadTrips(int trackerUserId) {
        view.showProgress();
        // A new client is made per call; no client is kept between loads.
        new StopApiClient().fetchRoutesByStaff(trackerUserId, new StopRepository.RoutesCallback() {
            @Override
            public void onRoutesLoaded(RouteDetails routeDetails) {
                view.hideProgress();
                // Only the allotted route list is passed to the view as trips.
                view.showTrips(routeDetails.getAllottedRouteList());
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showError(response.getMessage());
            }
        });
    }
}

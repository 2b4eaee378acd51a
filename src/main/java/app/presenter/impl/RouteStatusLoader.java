/*
 * Serves the trip map screen with two separate requests through one RouteApiClient created with
 * the presenter and shared by both methods. loadRouteDetails turns the returned route into a list
 * of map stops through RequestHelper, then either shows an empty state or draws the route.
 * updateTrip passes the trip action reply straight to the view. Both show progress before the call
 * and hide it first in every callback.
 */
package app.presenter.impl;

import java.util.LinkedList;

import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.model.TripUpdate;
import app.presenter.RouteDetailsPresenter;
import app.remote.RouteApiClient;
import app.repository.RouteRepository;
import app.tracker.util.RequestHelper;
import app.view.TripMapView;

/**
 * Loads a route's stops (route/detail) and sends trip start or end (trip/action).
 */
public class RouteStatusLoader implements RouteDetailsPresenter {

    private final TripMapView view;
    private final RouteRepository repository = new RouteApiClient();

    public RouteStatusLoader(TripMapView view) {
        this.view = view;
    }

    @Override
    public void loadRouteDetails(int routeId, int active) {
        view.showProgress();
        repository.fetchRouteDetail(routeId, active, new RouteRepository.RouteDetailCallback() {
            @Override
            public void onRouteDetailLoaded(RouteDetails routeDetails) {
                view.hideProgress();
                // The emptiness test below applies to the list built by buildSortedStops, not to
                // routeDetails itself, so a route that yields zero stops shows the empty state.
                LinkedList mapPoints = new RequestHelper().buildSortedStops(routeDetails);
                if (mapPoints.isEmpty()) {
                    view.showEmptyState();
                } else {
                    view.onRouteLoaded(mapPoints);
                }
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                // Failures from either call go to showMessage, and the numeric code is ignored.
                view.showMessage(response.getMessage());
            }
        });
    }

    @Override
    public void updateTrip(TripUpdate tripUpdate) {
        view.showProgress();
        repository.performTripAction(tripUpdate, new RouteRepository.TripActionCallback() {
            @Override
            public void onTripActionDone(ServiceResponse response) {
                view.hideProgress();
                view.onTripResponse(response);
            }

            @Override
            public void onError(int code, ServiceResponse response) {
                view.hideProgress();
                view.showMessage(response.getMessage());
            }
        });
    }
}

package app.presenter;

import app.model.TripUpdate;

/**
 * Loads a route's stops and starts or ends its trip.
 */
public interface RouteDetailsPresenter {
    void loadRouteDetails(int routeId, int active);

    void updateTrip(TripUpdate tripUpdate);
}

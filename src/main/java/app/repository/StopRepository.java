/*
 * Takes a staff id; success delivers a single RouteDetails, failure a code and the response body.
 */
package app.repository;

import app.model.RouteDetails;
import app.model.ServiceResponse;

/**
 * Routes assigned to a staff member (route/byStaff).
 */
public interface StopRepository {

    void fetchRoutesByStaff(int staffId, RoutesCallback callback);

    interface RoutesCallback {
        void onRoutesLoaded(RouteDetails routeDetails);

        void onError(int code, ServiceResponse response);
    }
}

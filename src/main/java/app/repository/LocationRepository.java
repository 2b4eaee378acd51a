/*
 * Sends one RouteDetails holding the stops and path; the callback hears a message string on
 * success, or a code and the response body on failure.
 */
package app.repository;

import app.model.RouteDetails;
import app.model.ServiceResponse;

/**
 * Saves a route's stops and path (route/config).
 */
public interface LocationRepository {

    void configureRoute(RouteDetails routeDetails, RouteConfigCallback callback);

    interface RouteConfigCallback {
        void onRouteConfigured(String message);

        void onError(int code, ServiceResponse response);
    }
}

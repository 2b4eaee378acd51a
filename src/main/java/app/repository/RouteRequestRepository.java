/*
 * Besides the saved and error outcomes, the callback has one hook per required route field, so a
 * presenter can show RouteRegistrationView's matching field error.
 */
package app.repository;

import app.model.RouteOverview;
import app.model.ServiceResponse;

/**
 * Registers a route with its up and down legs (route/setup).
 */
public interface RouteRequestRepository {

    void setupRoute(RouteOverview routeOverview, SetupRouteCallback callback);

    interface SetupRouteCallback {
        void onRouteNameEmpty();
        void onRouteNumberEmpty();
        void onFirstFromStopEmpty();
        void onFirstToStopEmpty();
        void onSecondFromStopEmpty();
        void onSecondToStopEmpty();
        /**
         * Success hands back a RouteOverview, the same type that was sent.
         */
        void onRouteSaved(RouteOverview routeOverview);

        void onError(int code, ServiceResponse response);
    }
}

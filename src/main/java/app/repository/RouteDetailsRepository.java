/*
 * Four independent calls, each with its own callback type; every callback pairs a typed success
 * hook with onError carrying a code and the response body.
 */
package app.repository;

import app.model.BaseRouteResponse;
import app.model.RouteAllotment;
import app.model.RouteOverview;
import app.model.ServiceResponse;

/**
 * Route configuration calls (route/byInstitute, allot/route, config/get, route/deleteRouteStops).
 */
public interface RouteDetailsRepository {

    void fetchRoutesByInstitute(int id, RoutesCallback callback);

    interface RoutesCallback {
        void onRoutesLoaded(RouteOverview routeOverview);

        void onError(int code, ServiceResponse response);
    }

    void allotRoute(RouteAllotment routeAllotment, AllotRouteCallback callback);

    interface AllotRouteCallback {
        void onRouteAllotted(ServiceResponse response);

        void onError(int code, ServiceResponse response);
    }

    /**
     * Same parameters as TripStatusRepository.fetchConfig; per StaffListPresenter, filter 4 lists
     * staff and filter 3 lists vehicles for the institute id.
     */
    void fetchConfig(int id, int filter, int active, int assign, ConfigCallback callback);

    interface ConfigCallback {
        void onConfigLoaded(BaseRouteResponse response);

        void onError(int code, ServiceResponse response);
    }

    void deleteRouteStops(int routeId, DeleteStopsCallback callback);

    interface DeleteStopsCallback {
        /**
         * The route id comes back with the response, so the caller can tell which route's stops
         * were cleared.
         */
        void onStopsDeleted(int routeId, ServiceResponse response);

        void onError(int code, ServiceResponse response);
    }
}

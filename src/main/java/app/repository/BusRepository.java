/*
 * A single call with its callback: success brings a student's RouteDetails, and failure brings a
 * code with a ServiceResponse.
 */
package app.repository;

import app.model.RouteDetails;
import app.model.ServiceResponse;

/**
 * Routes of a student (route/byStudent).
 */
public interface BusRepository {

    void fetchRoutesByStudent(int studentId, RoutesCallback callback);

    interface RoutesCallback {
        void onRoutesLoaded(RouteDetails routeDetails);

        void onError(int code, ServiceResponse response);
    }
}

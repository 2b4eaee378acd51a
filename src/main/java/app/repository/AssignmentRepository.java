/*
 * Pairs each of four calls with its own callback interface, and each callback has a success method
 * plus onError(code, response). Successes carry different types: ServiceResponse for deletion,
 * BaseResponse for allotment and class lookup, and RouteOverview for the institute's routes. It is
 * a separate contract from app.driver.presenter.AssignmentRepository despite the shared name.
 */
package app.repository;

import app.model.AllotmentRequest;
import app.model.BaseResponse;
import app.model.RouteOverview;
import app.model.ServiceResponse;

/**
 * Student allotment calls of the bus module (route/detailByInstitute, integration/getClass, allot/student).
 */
public interface AssignmentRepository {

    void deleteStudentAllotment(int studentId, DeleteAllotmentCallback callback);

    interface DeleteAllotmentCallback {
        void onAllotmentDeleted(ServiceResponse response);

        void onError(int code, ServiceResponse response);
    }

    void allotStudent(AllotmentRequest allotment, AllotStudentCallback callback);

    interface AllotStudentCallback {
        void onStudentAllotted(BaseResponse response);

        void onError(int code, ServiceResponse response);
    }

    void fetchRouteDetailByInstitute(int instituteId, RoutesCallback callback);

    interface RoutesCallback {
        void onRoutesLoaded(RouteOverview routeOverview);

        void onError(int code, ServiceResponse response);
    }

    void fetchIntegrationClass(int instituteId, IntegrationCallback callback);

    interface IntegrationCallback {
        void onIntegrationLoaded(BaseResponse response);

        void onError(int code, ServiceResponse response);
    }
}

/*
 * Sends student allotment requests and route and integration lookups to the tracker API, and
 * reports each outcome through the caller's callback. Each method builds a new Retrofit with
 * RequestHelper's common params as headers, creates a TrackerApi proxy and enqueues one call. The
 * callback therefore runs later, after the method has returned. A 2xx reply passes its body on,
 * and a transport failure is reported as code 500 with ApiErrorHelper's fallback response.
 */
package app.remote;

import app.model.AllotmentRequest;
import app.model.BaseResponse;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.repository.AssignmentRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentApiClient implements AssignmentRepository {

    @Override
    public void deleteStudentAllotment(int studentId, DeleteAllotmentCallback callback) {
        // A new Retrofit and OkHttp client are built for each call, and building one also replaces
        // the shared RetrofitProvider.retrofit that error decoding reads.
        Call<ServiceResponse> removeAllotment = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).deleteStudentAllotment(studentId);
        removeAllotment.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    callback.onAllotmentDeleted(response.body());
                } else {
                    // Unlike the other methods here, a non-2xx reply is not decoded: the server's
                    // status and error body are dropped, and the callback sees 500 with the
                    // fallback message.
                    callback.onError(500, ApiErrorHelper.defaultErrorResponse());
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

    @Override
    public void allotStudent(AllotmentRequest allotment, AllotStudentCallback callback) {
        // The Call is raw, so the body arrives as Object; the cast to BaseResponse below relies on
        // TrackerApi.allotStudent producing that type.
        Call assignmentCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).allotStudent(allotment);
        assignmentCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onStudentAllotted((BaseResponse) response.body());
                    // The early return keeps a successful reply from also reaching the error call
                    // below.
                    return;
                }
                // For a non-2xx reply, the real HTTP status (e.g. 400) goes along with the error
                // body decoded into a ServiceResponse.
                callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

    @Override
    public void fetchRouteDetailByInstitute(int studentId, RoutesCallback callback) {
        // The studentId argument is what getRouteDetailByInstitute receives.
        Call<RouteOverview> getRoutesCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getRouteDetailByInstitute(studentId);
        getRoutesCall.enqueue(new Callback<RouteOverview>() {
            @Override
            public void onResponse(Call<RouteOverview> call, Response<RouteOverview> response) {
                if (response.isSuccessful()) {
                    callback.onRoutesLoaded(response.body());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RouteOverview> call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

    @Override
    public void fetchIntegrationClass(int studentId, IntegrationCallback callback) {
        // The Call is raw here too, so the cast to BaseResponse in onResponse depends on the type
        // that getIntegrationClass produces.
        Call integrationCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getIntegrationClass(studentId);
        integrationCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onIntegrationLoaded((BaseResponse) response.body());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }
}

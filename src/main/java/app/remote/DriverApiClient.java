/*
 * Sends a Session update to the tracker API on a freshly built Retrofit and reports the result
 * asynchronously. A 2xx ServiceResponse goes to onSessionUpdated, a non-2xx reply reports the
 * server status with the decoded error body, and a transport failure reports 500 with the
 * fallback.
 */
package app.remote;

import app.model.ServiceResponse;
import app.model.Session;
import app.repository.DriverRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverApiClient implements DriverRepository {
    @Override
    public void updateSession(Session session, SessionCallback callback) {
        Call<ServiceResponse> updateSessionCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).updateSession(session);
        updateSessionCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSessionUpdated(response.body());
                } else {
                    // The status passed on is the server's own (e.g. 403), whereas the transport
                    // failure below always uses a fixed 500.
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }
}

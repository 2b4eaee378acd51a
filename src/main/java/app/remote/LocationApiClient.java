/*
 * Sends a RouteDetails configuration to the tracker API and reports the outcome asynchronously. On
 * success only the reply's message text is passed on. Errors carry the server status with the
 * decoded body, or 500 with the fallback for transport failures.
 */
package app.remote;

import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.repository.LocationRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationApiClient implements LocationRepository {

    @Override
    public void configureRoute(RouteDetails routeDetails, RouteConfigCallback callback) {
        Call<ServiceResponse> serviceCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).configureRoute(routeDetails);
        serviceCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    // Only the message text of the 2xx body is forwarded, not the ServiceResponse
                    // itself.
                    callback.onRouteConfigured(response.body().getMessage());
                } else {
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

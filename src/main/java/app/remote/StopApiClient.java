/*
 * Fetches the routes for a staff id from the tracker API and passes them to a RoutesCallback
 * asynchronously. A 2xx body goes to onRoutesLoaded, a non-2xx reply gives its status and decoded
 * error body, and a transport failure gives 500 with the fallback.
 */
package app.remote;

import app.model.RouteDetails;
import app.repository.StopRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopApiClient implements StopRepository {

    @Override
    public void fetchRoutesByStaff(int staffId, RoutesCallback callback) {
        Call<RouteDetails> getRoutesCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getRoutesByStaff(staffId);
        getRoutesCall.enqueue(new Callback<RouteDetails>() {
            @Override
            public void onResponse(Call<RouteDetails> call, Response<RouteDetails> response) {
                if (response.isSuccessful()) {
                    callback.onRoutesLoaded(response.body());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RouteDetails> call, Throwable t) {
                // The 500 is set locally, because a transport failure has no server status.
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

}

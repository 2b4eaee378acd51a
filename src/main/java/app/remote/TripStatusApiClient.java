/*
 * Loads a route configuration for an institute, session, route and trip from the tracker API, and
 * reports a BaseRouteResponse or an error asynchronously. Non-2xx replies carry the server status
 * and decoded body, and transport failures carry 500 with the fallback.
 */
package app.remote;

import app.model.BaseRouteResponse;
import app.repository.TripStatusRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripStatusApiClient  implements TripStatusRepository {

    @Override
    public void fetchConfig(int instituteId, int sessionId, int routeId, int tripId, ConfigCallback callback) {
        // The four ids go to the same getConfig endpoint that RouteDetailsApiClient uses, in the
        // order instituteId, sessionId, routeId, tripId. Because the Call is raw, the body is cast
        // to BaseRouteResponse.
        Call tripStatusCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getConfig(instituteId, sessionId, routeId, tripId);
        tripStatusCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onConfigLoaded((BaseRouteResponse) response.body());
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

/*
 * Loads the routes allotted under an admin id and reports them to a callback fixed at
 * construction. Unlike the other clients, fetchAllottedRoutes takes no callback, so every call
 * made on one instance reports to the same AllottedRoutesCallback.
 */
package app.remote;

import app.callback.AllottedRoutesCallback;
import app.model.RouteDetails;
import app.repository.NotificationRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationApiClient implements NotificationRepository {

    /**
     * Shared by every fetch on this instance and set once, in the constructor.
     */
    private AllottedRoutesCallback callback;

    public NotificationApiClient(AllottedRoutesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fetchAllottedRoutes(int adminId) {
        Call<RouteDetails> getData = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getRoutesByAdmin(adminId);
        getData.enqueue(new Callback<RouteDetails>() {
            @Override
            public void onResponse(Call<RouteDetails> call, Response<RouteDetails> response) {
                if (response.isSuccessful()) {
                    // Only the allotted route list is taken out of the RouteDetails body.
                    callback.onRoutesLoaded(response.body().getAllottedRouteList());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RouteDetails> call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

}

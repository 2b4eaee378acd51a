/*
 * Validates a new route in a fixed order and only then sends it to the tracker API to be saved.
 * The first empty field found is reported through its own callback method, and the method returns
 * without any network call. When every check passes, the saved RouteOverview or an error reaches
 * the callback asynchronously.
 */
package app.remote;

import android.text.TextUtils;

import app.model.RouteOverview;
import app.model.SubRoute;
import app.repository.RouteRequestRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteRequestApiClient implements RouteRequestRepository {

    @Override
    public void setupRoute(RouteOverview routeOverview, SetupRouteCallback callback) {
        // TextUtils.isEmpty treats null and "" alike, and getMainRoute() must be non-null. For
        // example, a route with a name but an empty route number stops at onRouteNumberEmpty, and
        // nothing is sent.
        if (TextUtils.isEmpty(routeOverview.getMainRoute().getRouteName())) {
            callback.onRouteNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(routeOverview.getMainRoute().getRouteNo())) {
            callback.onRouteNumberEmpty();
            return;
        }
        // The sub-route list must hold at least two entries: indexes 0 and 1 are read below, and a
        // shorter list throws IndexOutOfBoundsException before any callback.
        if (TextUtils.isEmpty(((SubRoute) routeOverview.getSubRouteList().get(0)).getFromStop())) {
            callback.onFirstFromStopEmpty();
            return;
        }
        if (TextUtils.isEmpty(((SubRoute) routeOverview.getSubRouteList().get(0)).getToStop())) {
            callback.onFirstToStopEmpty();
            return;
        }

        if (TextUtils.isEmpty(((SubRoute) routeOverview.getSubRouteList().get(1)).getFromStop())) {
            callback.onSecondFromStopEmpty();
            return;
        }
        if (TextUtils.isEmpty(((SubRoute) routeOverview.getSubRouteList().get(1)).getToStop())) {
            callback.onSecondToStopEmpty();
            return;
        }
        Call<RouteOverview> setupCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).setupRoute(routeOverview);
        setupCall.enqueue(new Callback<RouteOverview>() {
            @Override
            public void onResponse(Call<RouteOverview> call, Response<RouteOverview> response) {
                if (response.isSuccessful()) {
                    callback.onRouteSaved(response.body());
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

}

/*
 * Wraps four tracker API calls: listing routes, allotting a route, loading a route configuration
 * and deleting a route's stops. Each method enqueues one call on a freshly built Retrofit with the
 * common request params as headers, and reports back through its own callback interface. A 2xx
 * reply passes its body on. A non-2xx reply passes the server status with the error body decoded
 * by ApiErrorHelper. A transport failure passes 500 with the fallback response.
 */
package app.remote;

import app.model.BaseRouteResponse;
import app.model.RouteAllotment;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.repository.RouteDetailsRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteDetailsApiClient implements RouteDetailsRepository {

    private final String errorTag = "GET_ROUTE_DETAILS_ERROR";

    @Override
    public void fetchRoutesByInstitute(int id, RoutesCallback callback) {
        Call<RouteOverview> getRoutesCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getRoutesByInstitute(id);
        getRoutesCall.enqueue(new Callback<RouteOverview>() {
            @Override
            public void onResponse(Call<RouteOverview> call, Response<RouteOverview> response) {
                if (response.isSuccessful()) {
                    callback.onRoutesLoaded(response.body());
                } else {
                    // isSuccessful covers statuses 200 to 299; any other status (e.g. 404) lands
                    // here with its decoded error body.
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
    public void allotRoute(RouteAllotment routeAllotment, AllotRouteCallback callback) {
        Call<ServiceResponse> allotmentCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).allotRoute(routeAllotment);
        allotmentCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    callback.onRouteAllotted(response.body());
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

    @Override
    public void fetchConfig(int staffId, int subRouteId, int routeId, int tripTypeId, ConfigCallback callback) {
        // The four ids are passed to getConfig in the order staffId, subRouteId, routeId,
        // tripTypeId. Because the Call is raw, the body is cast to BaseRouteResponse below, which
        // relies on getConfig producing that type.
        Call configCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getConfig(staffId, subRouteId, routeId, tripTypeId);
        configCall.enqueue(new Callback() {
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


    @Override
    public void deleteRouteStops(int routeId, DeleteStopsCallback callback) {
        Call<ServiceResponse> deleteStops = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).deleteRouteStops(routeId);
        deleteStops.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    // routeId is echoed back with the body, so a caller that deletes stops on
                    // several routes can tell which reply belongs to which.
                    callback.onStopsDeleted(routeId, response.body());
                } else {
                    // The error path does not carry routeId, so a failed delete cannot be matched
                    // to its route from the callback arguments alone.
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

/*
 * Sends route detail lookups, trip tracking points, stop events and trip actions to the tracker
 * API, each as one asynchronous call on a freshly built Retrofit. The methods differ in how
 * outcomes reach the caller. fetchRouteDetail and performTripAction split success and error
 * callbacks. trackTrip funnels every outcome through onTripTracked with a status code.
 * recordTrackStop reports only successful replies.
 */
package app.remote;

import app.model.BaseResponse;
import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.model.TripTrack;
import app.model.TripTrackList;
import app.model.TripUpdate;
import app.repository.RouteRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteApiClient implements RouteRepository {

    @Override
    public void fetchRouteDetail(int routeId, int subRouteId, RouteDetailCallback callback) {
        // Both ids go to getRouteDetail in the order given.
        Call<RouteDetails> routeDetailsCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getRouteDetail(routeId, subRouteId);
        routeDetailsCall.enqueue(new Callback<RouteDetails>() {
            @Override
            public void onResponse(Call<RouteDetails> call, Response<RouteDetails> response) {
                if (response.isSuccessful()) {
                    callback.onRouteDetailLoaded(response.body());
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

    @Override
    public void trackTrip(TripTrackList tripTrackList, TrackTripCallback callback) {
        Call<ServiceResponse> recordTripCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).trackTrip(tripTrackList);
        recordTripCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    // Success and failure share onTripTracked, so the receiver tells them apart by
                    // the code: for example, 200 with the server body, 400 with the decoded error
                    // body, or 500 with the fallback.
                    callback.onTripTracked(response.code(), response.body());
                } else {
                    callback.onTripTracked(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // A transport failure is folded into the same callback as a locally set 500.
                callback.onTripTracked(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }

    @Override
    public void recordTrackStop(TripTrackList tripTrackList, TrackStopCallback callback) {
        // tripTrackList must hold at least one TripTrack: onResponse reads element 0, and an empty
        // list would throw IndexOutOfBoundsException there.
        Call recordTrackCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).recordTrackStop(tripTrackList);
        recordTrackCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The stop id and fence status come from the first TripTrack and are read when
                    // the reply arrives, not when the call is enqueued, so the callback sees any
                    // later change to that list.
                    callback.onStopRecorded((BaseResponse) response.body(), ((TripTrack) tripTrackList.getTripList().get(0)).getStopId(), ((TripTrack) tripTrackList.getTripList().get(0)).getFenceStatus());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Transport failures only print the message to standard output; non-2xx replies
                // above produce no output and no callback.
                System.out.println("TRACK_STOP_ERR : " + t.getMessage());
            }
        });
    }

    @Override
    public void performTripAction(TripUpdate tripUpdate, TripActionCallback callback) {
        Call<ServiceResponse> actionCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).performTripAction(tripUpdate);
        actionCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    callback.onTripActionDone(response.body());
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

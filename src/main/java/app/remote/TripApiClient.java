/*
 * Fetches the trip track list for a stop, route and trip, and hands its inner list to the
 * callback.
 */
package app.remote;

import app.model.TripTrackList;
import app.repository.TripRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripApiClient implements TripRepository {

    @Override
    public void fetchTripDetail(int stopId, int routeId, int tripId, TripDetailCallback callback) {
        Call<TripTrackList> tripDetailCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).getTripDetail(stopId, routeId, tripId);
        tripDetailCall.enqueue(new Callback<TripTrackList>() {
            @Override
            public void onResponse(Call<TripTrackList> call, Response<TripTrackList> response) {
                // Only a 2xx reply produces a callback; non-2xx replies and transport failures
                // leave the caller without any notification.
                if (response.isSuccessful()) {
                    callback.onTripListLoaded(response.body().getTripList());
                }
            }

            @Override
            public void onFailure(Call<TripTrackList> call, Throwable t) {
                // Prints a blank line to standard output and nothing else.
                System.out.println();
            }
        });
    }

}

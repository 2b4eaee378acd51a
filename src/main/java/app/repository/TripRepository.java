package app.repository;

import java.util.List;

/**
 * Latest tracking points of a running trip (trip/detail).
 */
public interface TripRepository {

    void fetchTripDetail(int tripId, int trackId, int multiple, TripDetailCallback callback);

    interface TripDetailCallback {
        void onTripListLoaded(List tripList);
    }
}

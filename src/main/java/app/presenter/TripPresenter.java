package app.presenter;

/**
 * Polls the latest position of a running trip.
 */
public interface TripPresenter {
    void loadTripTrack(int tripId, int lastTrackId, int multiple);
}

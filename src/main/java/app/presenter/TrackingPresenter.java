package app.presenter;

import app.model.TripTrackList;

/**
 * Sends a running trip's location points and stop arrivals.
 */
public interface TrackingPresenter {
    void sendLocationUpdates(TripTrackList locations);

    void sendGeofenceStatus(TripTrackList stopTransition);
}

package app.view;

import java.util.LinkedList;

import app.model.ServiceResponse;
import app.model.TripTrack;

/**
 * A map screen of one route: its stops, the trip's state and the bus position.
 */
public interface TripMapView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    /** The route's stops and path points (MapPoint), ordered; never empty. */
    void onRouteLoaded(LinkedList mapPoints);

    /** The route has no stops to show. */
    default void showEmptyState() {
    }

    void onTripResponse(ServiceResponse response);

    void updateBusLocation(TripTrack location);

    /** The location points sent so far were saved, so the screen may drop them. */
    default void resetLocationHistory() {
    }
}

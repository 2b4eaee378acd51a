/*
 * Every call takes a callback; trackTrip and recordTrackStop have no separate error hook, so their
 * callbacks have a single method each.
 */
package app.repository;

import app.model.BaseResponse;
import app.model.RouteDetails;
import app.model.ServiceResponse;
import app.model.TripTrackList;
import app.model.TripUpdate;

/**
 * Calls made while a trip runs (route/detail, trip/track, trip/trackStop, trip/action).
 */
public interface RouteRepository {

    void fetchRouteDetail(int routeId, int active, RouteDetailCallback callback);

    interface RouteDetailCallback {
        void onRouteDetailLoaded(RouteDetails routeDetails);

        void onError(int code, ServiceResponse response);
    }

    void trackTrip(TripTrackList tripTrackList, TrackTripCallback callback);

    interface TrackTripCallback {
        /**
         * The code is the only success signal here: TrackingPresenterImpl treats 200 as delivered
         * and clears the view's location history, and any other code leaves it in place.
         */
        void onTripTracked(int code, ServiceResponse response);
    }

    void recordTrackStop(TripTrackList tripTrackList, TrackStopCallback callback);

    interface TrackStopCallback {
        /**
         * The stop id and fence status arrive alongside the response; TrackingPresenterImpl
         * ignores all three.
         */
        void onStopRecorded(BaseResponse response, int stopId, int fenceStatus);
    }

    void performTripAction(TripUpdate tripUpdate, TripActionCallback callback);

    interface TripActionCallback {
        void onTripActionDone(ServiceResponse response);

        void onError(int code, ServiceResponse response);
    }
}

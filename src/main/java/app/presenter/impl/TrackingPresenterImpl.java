package app.presenter.impl;

import app.model.BaseResponse;
import app.model.ServiceResponse;
import app.model.TripTrackList;
import app.presenter.TrackingPresenter;
import app.remote.RouteApiClient;
import app.repository.RouteRepository;
import app.view.TripMapView;

/**
 * Sends location points (trip/track) and stop transitions (trip/trackStop) of a running trip.
 */
public class TrackingPresenterImpl implements TrackingPresenter {

    private final TripMapView view;
    private final RouteRepository repository = new RouteApiClient();

    public TrackingPresenterImpl(TripMapView view) {
        this.view = view;
    }

    /**
     * Once the server has the points, the screen drops them; after a failure they go again with
     * the next send.
     */
    @Override
    public void sendLocationUpdates(TripTrackList locations) {
        repository.trackTrip(locations, new RouteRepository.TrackTripCallback() {
            @Override
            public void onTripTracked(int code, ServiceResponse response) {
                if (code == 200) {
                    view.resetLocationHistory();
                }
            }
        });
    }

    @Override
    public void sendGeofenceStatus(TripTrackList stopTransition) {
        repository.recordTrackStop(stopTransition, new RouteRepository.TrackStopCallback() {
            @Override
            public void onStopRecorded(BaseResponse response, int stopId, int fenceStatus) {
            }
        });
    }
}

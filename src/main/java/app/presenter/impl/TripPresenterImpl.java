package app.presenter.impl;

import java.util.List;

import app.model.TripTrack;
import app.presenter.TripPresenter;
import app.remote.TripApiClient;
import app.repository.TripRepository;
import app.view.TripMapView;

/**
 * Asks trip/detail for the points of a running trip after the last one shown, and shows the
 * newest.
 */
public class TripPresenterImpl implements TripPresenter {

    private final TripMapView view;

    public TripPresenterImpl(TripMapView view) {
        this.view = view;
    }

    @Override
    public void loadTripTrack(int tripId, int lastTrackId, int multiple) {
        new TripApiClient().fetchTripDetail(tripId, lastTrackId, multiple, new TripRepository.TripDetailCallback() {
            @Override
            public void onTripListLoaded(List tripList) {
                if (tripList != null && !tripList.isEmpty()) {
                    view.updateBusLocation((TripTrack) tripList.get(tripList.size() - 1));
                }
            }
        });
    }
}

package contract;

import java.util.List;

/**
 * A screen listing the trips assigned to a driver or conductor (AllottedRouteModel).
 */
public interface TripView {
    void showTrips(List trips);

    void showProgress();

    void hideProgress();

    void showError(String errorMessage);
}

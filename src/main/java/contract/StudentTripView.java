package contract;

import java.util.List;

/**
 * A screen listing the trips of a student's routes (StudentRouteModel).
 */
public interface StudentTripView {
    void showTrips(List trips);

    void showProgress();

    void hideProgress();

    void showError(String errorMessage);
}

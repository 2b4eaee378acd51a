package presenter;

/**
 * Loads the trips of the routes a student is allotted to.
 */
public interface StudentTripPresenter {
    void loadTrips(int trackerUserId);
}

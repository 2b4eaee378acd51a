package presenter;

/**
 * Loads the trips assigned to a staff member.
 */
public interface TripPresenter2 {
    void loadTrips(int trackerUserId);
}

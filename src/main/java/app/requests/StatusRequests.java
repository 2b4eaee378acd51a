package app.requests;

/**
 * Server requests made by StatusApi.
 */
public interface StatusRequests {
    void updateStatus(String id, String type);
    void updateStatusTypeThree(String id, String type);
    void loadRecent(int userId, String year, String month);
}

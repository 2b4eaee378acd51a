package app.api;

/**
 * Server requests made by TimeTableService.
 */
public interface TimeTableApi {
    void loadTimeTable(String orgId, String personId, String date);
}

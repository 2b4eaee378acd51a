package app.contract;

/**
 * Server requests made by UserAttemptFetcher.
 */
public interface UserAttemptContract {
    void fetchClassSchedule(String type, String ua_id, String schoolId, String classId, String divId);
}

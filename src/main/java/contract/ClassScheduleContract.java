package contract;

/**
 * Class schedule presenter: the screen asks for a schedule and UserAttemptFetcher answers here.
 */
public interface ClassScheduleContract {
    void onStart();
    void fetchSchedule(String userId, String classId, String divId, String fromDate, String toDate);
    void onSchedule(String response);
    void onError(int errorCode, String errorMessage);
}

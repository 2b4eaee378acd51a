/*
 * Despite its name, this is a presenter contract: three fetch requests for school details,
 * week-offs and session details, each answered by a matching Loaded callback with an unparsed
 * string.
 */
package app.presenter;

/**
 * School session and week-off presenter: SchoolSessionApi answers here.
 */
public interface SchoolSessionView {
    void onStart();
    void fetchSchoolDetails(String schoolId, String sessionId);
    void fetchWeekOff(String schoolId);
    void fetchSessionDetails(int studentId, int schoolId);
    void onSchoolDetailsLoaded(String result);
    void onSessionDetailsLoaded(String result);
    void onWeekOffLoaded(String result);
    void onError(short statusCode, String message);
}

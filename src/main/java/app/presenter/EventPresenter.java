/*
 * The fetch, mark, update and load methods carry the screens' requests. They mix int and String
 * forms of ids such as schoolId, eventId and userId, so a caller must supply whichever form each
 * signature takes. The callback half receives every answer as an unparsed string and leaves
 * decoding to the receiver, while onError carries a short status code with the message.
 */
package app.presenter;

/**
 * Event presenter: the screens ask for events and attendance, AttendanceService answers here
 * with raw JSON.
 */
public interface EventPresenter {
    void showProgress();
    void onError(short statusCode, String message);
    void markAttendance(String classId, String divId, String date, String schoolId);
    void fetchSelectedAttendance(String date, String from, String to, String schoolId, String classId);
    void fetchAttendanceEvents(int userId, int schoolId);
    void fetchEvent(String id);
    void fetchSchoolEventList(String schoolId);
    void fetchClassEvent(int eventId, int classId);
    void fetchUserEvents(String userId, String schoolId);
    void fetchEventById(String id);
    void fetchClassAttendance(String date, String schoolId, String classId, String divId);
    void updateEventStatus(String adminId, String eventId, String schoolId);
    void fetchSchoolEvents(int eventId);
    void loadEvents(int uaType, int uaId, int schoolId, int divId, String date);
    void onEventsLoaded(String result);
    void onEventTypesLoaded(String result);
    void onAttendanceStudentsLoaded(String result);
    void onEventCreated(String result);
    void onAttendanceMarked(String result);
    void onEventRegistered(String result);
    void onRegisteredStudentsLoaded(String result);
    void onEventActivated(String result);
    void onEventNamesLoaded(String result);
    void onAttendanceLocked(String result);
    void onEventDetailsLoaded(String result);
}

/*
 * Declares thirteen attendance and event requests, all returning void, so an implementation has to
 * report its outcomes outside the return value.
 */
package contract;

/**
 * Server requests made by AttendanceService.
 */
public interface AttendanceContract {
    void fetchAttendance(int classId, int divId, int currentDate, int sectionId, String date);
    void uploadAttendanceFile(String auth, String path, String event);
    /**
     * Ids are strings here, unlike the int ids taken by fetchAttendance and fetchEventStatus.
     */
    void markAttendance(String accessToken, String schoolId, String attendid, String classId);
    void fetchSelectedAttendance(String uaTypeSC, String uaTypeID, String downloadURL, String APP_UA_TYPE_STAFF, String APP_UA_TYPE_STUDENT);
    void fetchAttendanceEvents(int schoolID, int userID);
    void syncAttendance(String payload);
    void saveEvent(String payload);
    void fetchEventStatus(int id, int classId);
    void fetchEventAttendance(String accessToken, String schoolId);
    void fetchEvent(String accessToken);
    void fetchClassAttendance(String downloadURL, String schoolId, String schoolID, String userID);
    void setEventActive(String userID, String schoolId, String event);
    void fetchSchoolEvents(int userID);
}

/*
 * Despite its name, this is a presenter contract. The submit, get, mark, update and cancel methods
 * carry the screens' requests. onSessionResult through onAttendanceUpdated take the answers as
 * unparsed strings.
 */
package app.presenter;

import model.vo.AttendanceSubmission;

/**
 * Attendance presenter: the screens mark and load attendance and AttendanceApi answers here.
 */
public interface AttendanceView {
    void onStart();
    void submitSession(String schoolId, String userId, String sessionId, String uaType);
    void getAttendanceForDate(String classId, String divId, String date);
    void getSubjectAttendance(String schoolId, String date, String classId, String divisionId);
    void markAttendance(AttendanceSubmission submission);
    void updateAttendance(AttendanceSubmission submission);
    void submitAttendance(AttendanceSubmission submission);
    void cancelAttendance(String id);
    void onSessionResult(String result);
    void onAttendanceLoaded(String result);
    void onAttendanceMarked(String result);
    void onAttendanceUpdated(String result);
    /**
     * Failures report a short status code together with the message.
     */
    void onError(short statusCode, String message);
}

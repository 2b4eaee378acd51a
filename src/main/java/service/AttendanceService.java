/*
 * Declares the attendance requests. Ids, dates and types travel as text, except for marking,
 * updating and submitting, which each take one AttendanceSubmission.
 */
package service;

import model.vo.AttendanceSubmission;

/**
 * Server requests made by AttendanceApi.
 */
public interface AttendanceService {
    void submitSession(String schoolId, String userId, String sessionId, String uaType);
    void getAttendanceForDate(String schoolId, String sessionId, String yearDate);
    void markAttendance(AttendanceSubmission submission);
    void updateAttendance(AttendanceSubmission submission);
    void cancelAttendance(String sessionId);
    void getSubjectAttendance(String schoolId, String sessionId, String yearDate, String subjectId);
    void submitAttendance(AttendanceSubmission submission);
}

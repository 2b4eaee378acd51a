/*
 * Works in two directions. The request, fetch and save methods carry the screen's asks, and the
 * Loaded, MailSent and failure callbacks receive the answers. Most answers arrive as an
 * AttendanceReport or a Status; the dashboard itself comes as a raw string.
 */
package app.presenter;

import model.vo.AttendanceNotTakenRequest;
import model.vo.AttendanceReport;
import model.vo.Status;

/**
 * Admin dashboard presenter: the screen asks for dashboard data and SchoolDataService answers
 * here.
 */
public interface AdminDashboardPresenter {
    void onStart();
    void requestInitial(int userId, int schoolId);
    void saveRecord(AttendanceNotTakenRequest request);
    void fetchSchoolRecord(String code);
    void fetchSchoolInfo(String date);
    void fetchSchoolData(String date);
    void fetchAttendanceByDate(String schoolId, String date);
    void onDashboardLoaded(String result);
    /**
     * Dashboard failures carry a short status code alongside the message.
     */
    void onDashboardError(short statusCode, String message);
    void onMailSent(Status status);
    void onSaveFailed(Status status);
    void onFailure(Status status);
    void onHomeworkListLoaded(AttendanceReport report);
    void onAttendanceNotTakenLoaded(AttendanceReport report);
    void onEventListLoaded(AttendanceReport report);
    void onAttendanceLoaded(AttendanceReport report);
}

/*
 * Repeats three of SchoolReportRequests' signatures exactly, without the date report.
 */
package app.requests;

/**
 * Server requests made by StudentReportApi.
 */
public interface StudentReportRequests {
    void loadSessionData(String schoolId, String teacherId, String sessionId, String uaType);
    void loadMonthlyReport(int divId, int userId, String year, String month);
    /**
     * Adds a subject id to the monthly report's parameters.
     */
    void loadSubjectReport(int divId, int userId, String year, String month, String subId);
}

/*
 * Report loaders, plus session data keyed by string ids.
 */
package app.requests;

/**
 * Server requests made by SchoolReportApi.
 */
public interface SchoolReportRequests {
    /**
     * Division id comes second here, but first in the monthly and subject reports.
     */
    void loadDateReport(int studentId, int divId, String reportId);
    void loadMonthlyReport(int divId, int userId, String year, String month);
    void loadSessionData(String schoolId, String teacherId, String sessionId, String uaType);
    void loadSubjectReport(int divId, int userId, String year, String month, String subId);
}

package contract;

/**
 * Attendance report presenter: the screen asks for reports and StudentReportApi answers here.
 */
public interface AttendanceFetcher {
    void onStart();
    void fetchAttendance(String userId, String section, String startDate, String endDate);
    void fetchAttendanceByDate(int schoolId, int studentId, String sectionId, String startDate, String endDate);
    void fetchSubjects(int schoolId, int studentId, String divId, String testTime);
    void onReportLoaded(String response);
    void onSessionLoaded(String response);
    void onError(short code, String errorMessage);
}

package app.view;

import java.util.List;
import model.vo.InitialResponse;
import model.vo.Status;

/**
 * Admin dashboard screen.
 */
public interface AdminDashboardView {
    void showLoading();
    void hideLoading();
    void showInitialData(InitialResponse response);
    void showError(short statusCode, String message);
    void showHomeworkDetails(List homeworkDetails);
    void showStatus(Status status);
    void showEventData(List eventData);
    void showAttendanceData(List attendanceData);
    void showAttendanceNotTaken(List attendanceNotTaken);
    void showActionStatus(Status status);
}

package app.view;

import java.util.List;
import model.vo.InitialResponse;
import model.vo.Status;

/**
 * Admin dashboard screen.
 */
public interface AdminDashboardView {
    void onLoadFinished();
    void onLoadStarted();
    void onInitialResponse(InitialResponse response);
    void onErrorOccurred(short statusCode, String message);
    void onPresentListLoaded(List homeworkDetails);
    void onNoChange(Status status);
    void onAbsentListLoaded(List eventData);
    void addTotalRow(List attendanceData);
    void onDashboardListLoaded(List attendanceNotTaken);
    void showStatusMessage(Status status);
}

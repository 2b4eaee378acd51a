package app.view;

import model.vo.Status;
import model.vo.WeekOffResponse;

/**
 * Screen that sets the week-offs.
 */
public interface WeekOffView {
    void showLoading();
    void hideLoading();
    void showWeekOff(WeekOffResponse response);
    void showError(short statusCode, String message);
    void showStatus(Status status);
    void showStatusCheck(Status status);
}

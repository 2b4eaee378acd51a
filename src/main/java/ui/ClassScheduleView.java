package ui;

import model.vo.ClassShedule;

/**
 * Screen that shows a class schedule.
 */
public interface ClassScheduleView {
    void showLoading();
    void hideLoading();
    void showSchedule(ClassShedule schedule);
    void showError(int errorCode, String errorMessage);
}

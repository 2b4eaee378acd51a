package views;

import java.util.List;

import model.vo.Status;

/**
 * Screen that shows the teacher's time table for the day.
 */
public interface NoticeView2 {
    void hideLoading();
    void showTimeTables(List timeTables);
    void showFailure(Status status);
}

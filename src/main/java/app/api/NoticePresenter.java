/*
 * Each time the screen asks for a time table, a new TimeTableService is made with this presenter
 * as its listener. Its answer ends the loading state and then shows either the table or the
 * failure status.
 */
package app.api;

import java.util.List;

import app.api2.TimeTableService;
import app.contract.NoticeListener;
import model.vo.FacultyTimeTable;
import model.vo.Status;
import views.NoticeView2;

/**
 * Loads a teacher's time table for one day through TimeTableService and hands it to the screen.
 */
public class NoticePresenter implements NoticeListener {

    private final NoticeView2 view;

    public NoticePresenter(NoticeView2 view) {
        this.view = view;
    }

    @Override
    public void loadNotices(String schoolId, String regId, String date) {
        new TimeTableService(this).loadTimeTable(schoolId, regId, date);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onTimeTableLoaded(List<FacultyTimeTable> timeTable) {
        view.hideLoading();
        view.showTimeTables(timeTable);
    }

    @Override
    public void onFailure(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }
}

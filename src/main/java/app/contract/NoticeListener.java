package app.contract;

import java.util.List;
import model.vo.FacultyTimeTable;
import model.vo.Status;

/**
 * Teacher's day time table presenter: the screen asks through loadNotices and TimeTableService
 * answers here.
 */
public interface NoticeListener {
    void loadNotices(String schoolId, String regId, String date);
    void onLoading();
    void onTimeTableLoaded(List<FacultyTimeTable> timeTable);
    void onFailure(Status status);
}

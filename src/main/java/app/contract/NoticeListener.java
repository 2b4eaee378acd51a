package app.contract;

import java.util.List;
import model.vo.FacultyTimeTable;
import model.vo.Status;

/**
 * Receives TimeTableService's answer.
 */
public interface NoticeListener {
    void onLoading();
    void onTimeTableLoaded(List<FacultyTimeTable> timeTable);
    void onFailure(Status status);
}

package app.view;

import java.util.List;
import model.vo.FacultySubjectList;
import org.json.JSONArray;

/**
 * Screen that shows class attendance reports.
 */
public interface StudentDataView {
    void showLoading();
    void hideLoading();
    void showStudentDataList(JSONArray list);
    void showAttendanceRecords(List records);
    void showSubjects(FacultySubjectList subjects);
}

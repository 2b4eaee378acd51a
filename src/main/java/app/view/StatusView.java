package app.view;

import model.vo.AttendanceResponse2;
import model.vo.FacultySubjectList;
import model.vo.Status;

/**
 * Screen that marks attendance.
 */
public interface StatusView {
    void showLoading();
    void hideLoading();
    void showReport(AttendanceResponse2 report);
    void showSubjects(FacultySubjectList subjects);
    void showErrorStatus(Status status);
    void showStatusReply(Status status);
    void showStatusAlt(Status status);
}

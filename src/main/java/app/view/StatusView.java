package app.view;

import model.vo.AttendanceReport;
import model.vo.FacultySubjectList;
import model.vo.Status;

/**
 * Screen that marks attendance.
 */
public interface StatusView {
    void showLoading();
    void hideLoading();
    void showReport(AttendanceReport report);
    void showSubjects(FacultySubjectList subjects);
    void showErrorStatus(Status status);
    void showStatusReply(Status status);
    void showStatusAlt(Status status);
}

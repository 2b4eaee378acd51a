/*
 * Callbacks for an attendance screen: loading shown and hidden around a request, then attendance
 * records, a faculty-subject list or an error Status.
 */
package ui;

import java.util.List;
import model.vo.AttendanceRecord;
import model.vo.FacultySubjectList;
import model.vo.Status;

/**
 * Screen that shows a child's attendance.
 */
public interface AttendanceView2 {
    void showLoading();
    void hideLoading();
    void showAttendance(List<AttendanceRecord> records);
    void showFacultySubjects(FacultySubjectList subjects);
    void showError(Status status);
}

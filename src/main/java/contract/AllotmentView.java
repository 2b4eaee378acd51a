package contract;

import java.util.List;

import app.model.RouteOverview;
import app.model.StudentInfo;

/**
 * The student allotment screen.
 */
public interface AllotmentView {
    void onRoutesLoaded(RouteOverview routeOverview);

    /** The institute's students, one entry per allotted trip direction (one if not allotted). */
    void onStudentsLoaded(List<StudentInfo> students);

    /** A student was allotted; message is the server's answer. */
    void onStudentAllotted(String message);

    /** A student's allotment was removed; message is the server's answer. */
    void onAllotmentSaved(String message);

    void showProgress();

    void hideProgress();

    void showError(String message);
}

/*
 * Feeds the subject teacher allotment screen from two synchronous local reads and one server
 * write. getTeacherMap and getClassList read the local repositories directly. saveAllotments wraps
 * the list in a StaffAllotment and posts it as JSON under configuration id 5 through
 * MasterDataRemoteSource. This object is that client's listener, so onStart, onMessage and
 * onStatusCode drive the view's loading state and the result shown; onCount does nothing.
 */
package presenterImpl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api2.MasterDataRemoteSource;
import app.callback.ExamTimerListener;
import app.parser.FacultyRepository;
import app.parser.SubjectAssignmentRepository;
import entity.ClassInfo3;
import entity.FacultyDetail;
import model.vo.Configuration;
import model.vo.StaffAllotment;
import presenter.AllotmentDataSource;
import ui.ClassDivisionView;

/**
 * Presenter for subject teacher allotment. Teachers and class rows come from the local store;
 * allotments are posted to the server and stored locally from its echo.
 */
public class AllotmentRepository implements AllotmentDataSource, ExamTimerListener {

    private final ClassDivisionView view;

    public AllotmentRepository(ClassDivisionView view) {
        this.view = view;
    }

    /**
     * Active teachers of the school keyed by name, in store order.
     */
    @Override
    public Map getTeacherMap(int schoolId) {
        Map<String, FacultyDetail> teacherMap = new LinkedHashMap<>();
        List<FacultyDetail> faculties = new FacultyRepository().getActiveFaculties(schoolId);
        // A null list from the repository yields an empty map instead of failing.
        if (faculties != null) {
            for (FacultyDetail faculty : faculties) {
                // Teachers with the same name collapse to the last one read.
                teacherMap.put(faculty.getFacultyName(), faculty);
            }
        }
        return teacherMap;
    }

    /**
     * The school's class, division and subject rows; subject id 0 gives all of them.
     */
    @Override
    public List getClassList(int schoolId, int subjectId) {
        List<ClassInfo3> rows = new SubjectAssignmentRepository().getAssignmentsBySchool(schoolId);
        if (subjectId == 0) {
            // With id 0 the repository's list is returned as it is, without a copy.
            return rows;
        }
        List<ClassInfo3> subjectRows = new ArrayList<>();
        for (ClassInfo3 row : rows) {
            // For example, subjectId 7 keeps only the rows whose subject id is 7; an id no row has
            // gives an empty list.
            if (row.getSubjectId() == subjectId) {
                subjectRows.add(row);
            }
        }
        return subjectRows;
    }

    @Override
    public void saveAllotments(int schoolId, int userId, List allotments) {
        StaffAllotment allotment = new StaffAllotment();
        allotment.setSchoolId(schoolId);
        allotment.setUserId(userId);
        allotment.setAllottedSubjects(allotments);

        String json = new Gson().toJson(allotment);
        // The server's answer arrives later in onMessage or onStatusCode, not as a return value.
        new MasterDataRemoteSource(this).postConfig(Configuration.ALLOTTED_SUBJECT_CONFIG.getValue(), json);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    /**
     * Stores the allotments of the server's reply, not the ones sent.
     */
    @Override
    public void onMessage(String response) {
        view.hideLoading();
        // A null reply hides the loading state but shows no message at all.
        if (response != null) {
            StaffAllotment allotment = new Gson().fromJson(response, StaffAllotment.class);
            if (allotment.getAllottedSubjects() != null) {
                // The reply's school id and allotted subjects go to
                // SubjectAssignmentRepository.deleteAssignments; when the reply lists none, this
                // step is skipped but the success message is still shown.
                new SubjectAssignmentRepository().deleteAssignments(allotment.getSchoolId(), allotment.getAllottedSubjects());
            }
            view.showMessage("Subject teacher configured successfully", allotment);
        }
    }

    @Override
    public void onCount(int count) {
    }

    @Override
    public void onStatusCode(short statusCode, String message) {
        view.hideLoading();
        // The status code and server message are ignored; the view always gets this fixed text.
        view.showError("Unable to configure subject teacher, please try again later");
    }
}

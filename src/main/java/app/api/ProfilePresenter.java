package app.api;

import com.google.gson.Gson;

import app.api2.MasterDataRemoteSource;
import app.callback.ExamTimerListener;
import app.callbacks.RefreshListener;
import app.parser.CategoryRepository;
import app.parser.DivisionRepository;
import app.parser.FacultyRepository;
import app.parser.GradeRepository;
import app.parser.ReportRepository;
import app.parser.StaffRepository;
import app.parser.SubjectAssignmentRepository;
import app.parser.SubjectRepository;
import app.parser.TeacherRepository;

import model.vo.StaffAllotment;

/**
 * Downloads a school's master data (classes, sections, divisions, subjects, teachers and their
 * allotments) and keeps it in the local store, where the configuration pages read it. The screen
 * is then told to build its pages, or that there is nothing to show.
 */
public class ProfilePresenter implements ExamTimerListener {

    private RefreshListener view;
    private int schoolId;

    public ProfilePresenter(RefreshListener view) {
        this.view = view;
    }

    public void loadSchoolData(int schoolId) {
        this.schoolId = schoolId;
        new MasterDataRemoteSource(this).deleteMasterValue(schoolId);
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    /**
     * A list the server leaves out keeps what is stored for it.
     */
    @Override
    public void onMessage(String message) {
        view.showLoading();
        StaffAllotment data;
        try {
            data = new Gson().fromJson(message, StaffAllotment.class);
        } catch (Exception e) {
            data = null;
        }
        if (data == null) {
            view.showEmpty();
            return;
        }
        new GradeRepository().saveGrades(data.getClasses(), schoolId);
        new CategoryRepository().saveCategories(data.getSections(), schoolId);
        if (data.getClassDivisions() != null) {
            new DivisionRepository().saveDivisions(data.getClassDivisions(), schoolId);
        }
        new SubjectRepository().replaceSubjects(data.getSubjects(), schoolId);
        new FacultyRepository().saveFaculties(data.getFaculty(), schoolId);
        new StaffRepository().saveStaff(data.getSecondaryTeachers(), schoolId);
        if (data.getAllottedClasses() != null) {
            new TeacherRepository().saveTeachers(data.getAllottedClasses(), schoolId);
        }
        if (data.getAllottedSubjects() != null) {
            new SubjectAssignmentRepository().replaceAssignments(data.getAllottedSubjects(), schoolId);
        }
        new ReportRepository().saveReports(data.getSubjectTypes(), schoolId);
        view.onRefresh();
    }

    @Override
    public void onCount(int index) {
    }

    @Override
    public void onStatusCode(short code, String message) {
        view.showLoading();
        view.showEmpty();
    }
}

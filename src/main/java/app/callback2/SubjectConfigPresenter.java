/*
 * Configures subjects for a school. Look-ups read grades, reports, subjects and divisions from
 * local repositories. configureSubjects posts the subject list as JSON through
 * MasterDataRemoteSource with this presenter as the listener. onMessage stores the subjects echoed
 * by the server in SubjectRepository and confirms, while onStatusCode shows a fixed error.
 * configSender is replaced on each send, so no state carries between posts.
 */
package app.callback2;

import com.google.gson.Gson;

import java.util.List;

import model.vo.StaffAllotment;

import app.api2.MasterDataRemoteSource;
import contract.SubjectDataSource;
import datasource.MasterDataSource;
import app.callback.ExamTimerListener;
import app.parser.DivisionRepository;
import app.parser.GradeRepository;
import app.parser.ReportRepository;
import app.parser.SubjectRepository;
import ui.ClassDivisionView;

public class SubjectConfigPresenter implements SubjectDataSource, ExamTimerListener {


    private ClassDivisionView view;
    private MasterDataSource configSender;

    public SubjectConfigPresenter(ClassDivisionView view){
        this.view = view;
    }


    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public List getGrades(int schoolId, int userId) {
        GradeRepository gradePostCodeGenerator = new GradeRepository();
        // Only schoolId is used; userId is ignored.
        return gradePostCodeGenerator.getGradesBySchool(schoolId);
    }


    @Override
    public void configureSubjects(int childId, int userId, List subList) {

        // A null list sends nothing, so no callback follows and the view is not told.
        if(subList != null) {
            Gson gson = new Gson();
            StaffAllotment allotment = new StaffAllotment();

            // childId is sent as the school id.
            allotment.setSchoolId(childId);
            allotment.setUserId(userId);

            allotment.setSubjects(subList);

            String json = gson.toJson(allotment);
            sendSubjectConfig(json);
        }
    }

    @Override
    public List getReports(int schoolId) {

        ReportRepository reportRepository = new ReportRepository();

        return  reportRepository.getReportsBySchool(schoolId);
    }

    @Override
    public void onMessage(String response) {

        // The indicator is hidden before the null check, so a null response ends loading without a
        // message.
        view.hideLoading();
        if(response!= null){

            Gson gson = new Gson();
            StaffAllotment allotment = (StaffAllotment)gson.fromJson(response, StaffAllotment.class);

            SubjectRepository subjectRepository = new SubjectRepository();

            // saveSubjectsWithUpdate receives the school id and subjects from the server's reply,
            // not from the request.
            subjectRepository.saveSubjectsWithUpdate(allotment.getSchoolId(), allotment.getSubjects());

            view.showMessage("Subject configured successfully",allotment);
        }
    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onStatusCode(short statusCode, String message) {
        view.hideLoading();
        view.showError("Unable to configure subject, Please try again later");
    }

    @Override
    public List getSubjectsByClass(int userId, String gradeId) {
        SubjectRepository subjectRepository = new SubjectRepository();

        // gradeId is a String here but an int in getSubjectsByClassMedium; each is passed on as
        // given.
        return subjectRepository.getSubjectsByClass(userId, gradeId);
    }

    @Override
    public List getSubjectsByClassMedium(int userId, int gradeId, int mediumId) {
        SubjectRepository subjectRepository = new SubjectRepository();

        return  subjectRepository.getSubjectsByClassMedium(userId, gradeId, mediumId);
    }

    public List loadSubjects(int userId) {

        DivisionRepository divisionStore  = new DivisionRepository();

        return divisionStore.getDivisionsBySchool(userId);

    }

    public void sendSubjectConfig(String json){

        configSender = new MasterDataRemoteSource(this);
        // The config type is given here as the literal 3 rather than as a Configuration value.
        configSender.postConfig(3, json);

    }


}

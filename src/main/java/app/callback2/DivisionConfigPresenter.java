/*
 * Manages class divisions. Look-ups read local repositories, and configureDivisions posts the
 * divisions as JSON through MasterDataRemoteSource with this presenter as the listener. A
 * successful reply in onMessage is saved to DivisionRepository; then the view refreshes its
 * divisions and shows a confirmation. onStatusCode shows a fixed error. The divisionStore and
 * configSender fields are replaced by a new object on each use, so they hold no state across
 * calls.
 */
package app.callback2;

import com.google.gson.Gson;

import java.util.List;

import model.vo.ClassDivision2;
import model.vo.Configuration;
import model.vo.StaffAllotment;

import app.api2.MasterDataRemoteSource;
import contract.DivisionPresenter;
import datasource.MasterDataSource;
import entity.Division;
import app.callback.ExamTimerListener;
import app.parser.DivisionRepository;
import app.parser.GradeRepository;
import ui.ClassDivisionView;

public class DivisionConfigPresenter implements DivisionPresenter
        , ExamTimerListener
{


    private ClassDivisionView view;
    private DivisionRepository divisionStore;
    private MasterDataSource configSender;


    public DivisionConfigPresenter(ClassDivisionView view)
    {
        this.view = view;
    }



    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public List getGrades(int childId, int schoolId) {
       GradeRepository gradePostCodeGenerator = new GradeRepository();
        return gradePostCodeGenerator.getGradesBySchool(childId);
    }


    @Override
    public boolean checkDivisionExists(int classId,  String sectionName){

        DivisionRepository divisionRepository = new DivisionRepository();
        return divisionRepository.divisionExists(classId, sectionName);
    }


    @Override
    public List<Division> getDivisionsByClass(int schoolId, int classId){

        divisionStore = new DivisionRepository();

        return   divisionStore.getDivisionsByClass(schoolId,classId);
    }




    @Override
    public void onMessage(String response) {

        // Loading stays shown when the response is null or parses to null, since only the branches
        // below hide it.
        if(response!= null){

            Gson gson = new Gson();
            StaffAllotment allotment = (StaffAllotment)gson.fromJson(response, StaffAllotment.class);

            if(allotment != null){

                divisionStore = new DivisionRepository();
                // A reply without class divisions is treated as a failure even though the call
                // itself returned.
                if(allotment.getClassDivisions() == null){
                    view.hideLoading();
                    view.showError("Unable to configure division, Please try again later");
                }else {
                    divisionStore.upsertDivisions(allotment.getSchoolId(), allotment.getClassDivisions());

                    view.hideLoading();

                    // The refresh comes after the upsert, so it follows the divisions just saved.
                    view.refreshDivisions();
                    view.showMessage("Division configured successfully", allotment);
                }

            }
        }
    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onStatusCode(short statusCode, String message) {
        view.hideLoading();
        view.showError("Unable to configure division, Please try again later");
    }

    @Override
    public List getDivisionList(int userId) {
        divisionStore  = new DivisionRepository();
        return divisionStore.getDivisionsList(userId);
    }

    @Override
    public void configureDivisions(int childId, int userId, List<ClassDivision2> divisions) {

        Gson gson = new Gson();
        StaffAllotment allotment = new StaffAllotment();

        // childId is sent as the school id of the allotment.
        allotment.setSchoolId(childId);
        allotment.setUserId(userId);

        allotment.setClassDivisions(divisions);

        String json = gson.toJson(allotment);

        sendDivisionConfig(json);
    }

    public void sendDivisionConfig(String json){

        configSender = new MasterDataRemoteSource(this);
        // Sent to the endpoint picked by CLASS_DIVISION_CONFIG; the result comes back to onMessage
        // or onStatusCode.
        configSender.postConfig(Configuration.CLASS_DIVISION_CONFIG.getValue(), json);

    }


}

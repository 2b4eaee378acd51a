/*
 * Changes whether a faculty is active. saveFacultyStatus wraps the record, with the school and
 * user ids, in a StaffAllotment and posts it as JSON through MasterDataRemoteSource. The reply
 * comes back to this presenter as the listener. onMessage reads the echoed status and applies it
 * to the local FacultyRepository before confirming, while onStatusCode shows a fixed error.
 */
package app.callback2;

import com.google.gson.Gson;

import java.util.List;

import model.vo.Configuration;
import model.vo.FacultyStatusRecord;
import model.vo.StaffAllotment;

import app.api2.MasterDataRemoteSource;
import contract.FacultyStatusContract;
import datasource.MasterDataSource;
import app.callback.ExamTimerListener;
import app.parser.FacultyRepository;
import ui.ClassDivisionView;

public class FacultyStatusPresenter implements FacultyStatusContract, ExamTimerListener {


    private ClassDivisionView view;

    public FacultyStatusPresenter(ClassDivisionView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void saveFacultyStatus(int schoolId, int userId, FacultyStatusRecord status) {

        StaffAllotment allotment = new StaffAllotment();

        allotment.setSchoolId(schoolId);
        allotment.setUserId(userId);

        allotment.setFacultyStatus(status);

        Gson gson = new Gson();
        String json = gson.toJson(allotment);

        sendFacultyStatusConfig(json);
    }

    @Override
    public List getFaculties(int schoolId) {
        FacultyRepository facultyRepository = new FacultyRepository();
        // Reads all faculties for the school from local storage; nothing is fetched from the
        // server.
        return facultyRepository.getFacultiesBySchool(schoolId);
    }

    public void sendFacultyStatusConfig(String json){

        MasterDataSource configSender = new MasterDataRemoteSource(this);
        configSender.postConfig(Configuration.FACULTY_STATUS_CONFIG.getValue(), json);
    }

    @Override
    public void onMessage(String response) {

        // The indicator is hidden first, so a null response ends loading silently.
        view.hideLoading();
        if(response!= null){

            Gson gson = new Gson();
            StaffAllotment allotment = (StaffAllotment) gson.fromJson(response,StaffAllotment.class);

            FacultyRepository facultyRepository = new FacultyRepository();

            FacultyStatusRecord status = allotment.getFacultyStatus();
            // Only state 1 counts as active; 0, 2 or any other value is stored as inactive.
            boolean isActive = (status.getFacultyState() == 1);


            // The local row is found by the record id from the reply.
            facultyRepository.updateFacultyStatus(status.getRecordId(),isActive);

            view.showMessage("Faculty status changed successfully",allotment);

        }

    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onStatusCode(short statusCode, String message) {

        view.hideLoading();
        view.showError("Unable to change faculty Status, Please try again later");
    }
}

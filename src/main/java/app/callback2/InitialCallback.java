/*
 * Loads admin dashboard data through SchoolDataService and passes each reply to an
 * AdminDashboardView. Each request method creates a new SchoolDataService bound to this instance,
 * and the service calls back into the on* methods. Go by the calls rather than the view's method
 * names: onStart calls view.onLoadFinished, and every reply or failure first calls
 * view.onLoadStarted before handing its data on. Only onDashboardLoaded parses JSON here; the
 * AttendanceReport and Status callbacks arrive already parsed.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.AttendanceNotTakenRequest;
import model.vo.AttendanceReport;

import app.api2.SchoolDataService;

import app.presenter.AdminDashboardPresenter;

import app.view.AdminDashboardView;

public class InitialCallback implements AdminDashboardPresenter {

    AdminDashboardView view;

    public InitialCallback(AdminDashboardView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onLoadFinished();
    }

    @Override
    public void onDashboardLoaded(String result) {
        view.onLoadStarted();
        if (view != null) {
            // The whole result is parsed as one InitialResponse for onInitialResponse.
            InitialResponse responseMessage = new Gson().fromJson(result, InitialResponse.class);
            view.onInitialResponse(responseMessage);
        }
    }

    @Override
    public void onDashboardError(short statusCode, String message) {
        view.onLoadStarted();
        // The status code and raw message go to the view unparsed.
        view.onErrorOccurred(statusCode, message);
    }

    @Override
    public void saveRecord(AttendanceNotTakenRequest log) {
        SchoolDataService dataService = new SchoolDataService(this);
        // The log object is passed through unchanged.
        dataService.saveRecord(log);
    }

    @Override
    public void fetchSchoolRecord(String code) {
        SchoolDataService dataService = new SchoolDataService(this);
        dataService.fetchSchoolRecord(code);
    }

    @Override
    public void fetchSchoolInfo(String date) {
        SchoolDataService dataService = new SchoolDataService(this);
        dataService.fetchSchoolInfo(date);
    }

    @Override
    public void fetchSchoolData(String date) {
        SchoolDataService dataService = new SchoolDataService(this);
        dataService.fetchSchoolData(date);
    }

    @Override
    public void fetchAttendanceByDate(String schoolId, String date) {
        SchoolDataService dataService = new SchoolDataService(this);
        dataService.fetchAttendanceByDate(schoolId, date);
    }

    /**
     * Each AttendanceReport callback shows only the section its method names. The other fields of
     * data are ignored.
     */
    @Override
    public void onHomeworkListLoaded(AttendanceReport data) {
        view.onLoadStarted();
        view.onPresentListLoaded(data.getHomeworkDetails());
    }

    @Override
    public void onFailure(Status status) {
        // onFailure and onSaveFailed both go to onNoChange. Only onMailSent uses showStatusMessage.
        view.onLoadStarted();
        view.onNoChange(status);
    }

    @Override
    public void onEventListLoaded(AttendanceReport data) {
        view.onLoadStarted();
        // Event data is shown as the absent list.
        view.onAbsentListLoaded(data.getEventData());
    }

    @Override
    public void requestInitial(int userId, int schoolId) {

        SchoolDataService service = new SchoolDataService(this);
        // userId and schoolId go to loadUserSchool in that order.
        service.loadUserSchool(userId, schoolId);
    }

    @Override
    public void onAttendanceLoaded(AttendanceReport data) {
        view.onLoadStarted();
        // The attendance rows go to addTotalRow as a whole list.
        view.addTotalRow(data.getAttendanceDataList());
    }

    @Override
    public void onAttendanceNotTakenLoaded(AttendanceReport data) {
        view.onLoadStarted();
        // Attendance not yet taken is shown as the dashboard list.
        view.onDashboardListLoaded(data.getAttendanceNotTaken());
    }

    @Override
    public void onSaveFailed(Status status) {
        view.onLoadStarted();
        view.onNoChange(status);
    }

    @Override
    public void onMailSent(Status status) {
        view.onLoadStarted();
        view.showStatusMessage(status);
    }
}

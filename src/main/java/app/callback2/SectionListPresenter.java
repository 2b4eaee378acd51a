/*
 * Loads attendance and subject reports from StudentReportApi, with this presenter as the callback.
 * Each of the three fetch methods maps to a different client call: loadSessionData,
 * loadSubjectReport or loadMonthlyReport. Replies come back to onReportLoaded, read as a JSON list
 * of AttendanceRecord, or to onSessionLoaded, read as FacultySubjectList.
 */
package app.callback2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.AttendanceRecord;
import model.vo.FacultySubjectList;
import model.vo.Status;

import app.api2.StudentReportApi;
import contract.AttendanceFetcher;
import com.google.gson.reflect.TypeToken;
import ui.AttendanceView2;

public class SectionListPresenter implements AttendanceFetcher {


    private final AttendanceView2 view;

    public SectionListPresenter(AttendanceView2 view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onReportLoaded(String string) {
        view.hideLoading();
        Gson gson = new Gson();
        // A TypeToken is needed because a plain List.class would lose the AttendanceRecord element
        // type.
        Type type = new TypeToken<List<AttendanceRecord>>() {}.getType();
        List<AttendanceRecord> studList = gson.fromJson(string, type);
        view.showAttendance(studList);

    }

    @Override
    public void fetchAttendance(String userId, String section, String startDate, String endDate) {
        StudentReportApi apiClient = new StudentReportApi(this);

        apiClient.loadSessionData(userId, section, startDate, endDate);
    }

    @Override
    public void fetchAttendanceByDate(int schoolId, int studentId, String sectionId, String startDate, String endDate) {
        StudentReportApi apiClient = new StudentReportApi(this);

        apiClient.loadSubjectReport(schoolId, studentId, sectionId, startDate, endDate);
    }

    @Override
    public void onError(short code, String errorMessage) {
        // The code and message are dropped, so the view gets no error display from here.
        view.hideLoading();
    }



    @Override
    public void onSessionLoaded(String string) {

        Gson gson = new Gson();
        // The try also covers showFacultySubjects, so an exception from the view shows the same
        // generic message as malformed JSON.
        try {
            FacultySubjectList subjectList = gson.fromJson(string, FacultySubjectList.class);
            view.showFacultySubjects(subjectList);


        } catch (Exception e) {
            Status errorMessage = new Status();
            errorMessage.setMessage("Something went wrong, Please try again later!");
            view.showError(errorMessage);
        }
    }

    @Override
    public void fetchSubjects(int schoolId, int studentId, String divId, String testTime) {
        StudentReportApi facultyApi = new StudentReportApi(this);

        facultyApi.loadMonthlyReport(schoolId, studentId, divId, testTime);
    }
}

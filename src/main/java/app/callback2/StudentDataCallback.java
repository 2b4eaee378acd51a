/*
 * Requests class, session, monthly and subject attendance reports through SchoolReportApi and
 * shows each reply on a StudentDataView. Each request method creates a new SchoolReportApi bound
 * to this instance, which reports back through this class's on* methods. Replies are parsed three
 * ways: org.json for the date report, Gson with a TypeToken for attendance records, and plain Gson
 * for the subject list.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.Status;
import model.vo.FacultySubjectList;
import model.vo.AttendanceRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api2.SchoolReportApi;

import app.presenter.StudentDataContract;

import app.view.StudentDataView;

public class StudentDataCallback implements StudentDataContract {
    private final StudentDataView view;

    public StudentDataCallback(StudentDataView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onDateReportLoaded(String result) {
        view.hideLoading();
        try {
            // A reply without a GetStudentDataList array, or one that is not JSON at all, throws
            // JSONException, which is printed. Loading is already hidden, and the list is not
            // updated.
            JSONObject jsonObject = new JSONObject(result);
            JSONArray responseArray = jsonObject.getJSONArray("GetStudentDataList");
            // The array is handed to the view raw, without mapping to model objects.
            view.showStudentDataList(responseArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReportLoaded(String result) {
        view.hideLoading();
        // A JSON array of AttendanceRecord objects is expected, and the TypeToken keeps that
        // element type.
        Type listType = new TypeToken<List<AttendanceRecord>>(){}.getType();
        List<AttendanceRecord> list = new Gson().fromJson(result,listType);
        view.showAttendanceRecords(list);
    }

    @Override
    public void onError(short statusCode, String message) {
        // Errors hide loading and show nothing else.
        view.hideLoading();
    }

    @Override
    public void onSessionLoaded(String result) {
        view.hideLoading();
        Gson gson = new Gson();
        try {
            FacultySubjectList subjectList = gson.fromJson(result, FacultySubjectList.class);
            // A subject list that parses is shown through showSubjects.
            view.showSubjects(subjectList);
        }catch (Exception e){
            Status status = new Status();
            status.setMessage("Something went wrong, Please try again later!");
        }
    }

    public void requestStudentData(int sclass, int div, String date) {
        SchoolReportApi service = new SchoolReportApi(this);
        // The class and division ids go to loadDateReport together with the date.
        service.loadDateReport(sclass, div, date);
    }

    public void requestClassReport(String schoolId, String date, String classId, String divId) {
        SchoolReportApi service = new SchoolReportApi(this);
        // This forwards to loadSessionData with the school, date, class and division.
        service.loadSessionData(schoolId, date, classId, divId);
    }

    public void requestUserReport(int schoolId, int userId, String date, String type) {
        SchoolReportApi service = new SchoolReportApi(this);
        // The user report maps to loadMonthlyReport, with the date and type passed on unchanged.
        service.loadMonthlyReport(schoolId, userId, date, type);
    }

    public void fetchSubjectAttendance(int schoolId, int classId, String divId, String date, String status) {
        SchoolReportApi service = new SchoolReportApi(this);
        // Subject attendance goes to loadSubjectReport, with the status string as its last
        // argument.
        service.loadSubjectReport(schoolId, classId, divId, date, status);
    }
}

/*
 * Runs attendance requests through AttendanceApi and shows the replies on a StatusView. Each
 * request method creates a new AttendanceApi bound to this instance, so replies return through
 * this class's on* methods. Replies are parsed with Gson into AttendanceResponse2,
 * FacultySubjectList or Status. onSessionResult and onError catch parse failures and show a fixed
 * fallback message instead.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import model.vo.Status;
import model.vo.AttendanceResponse2;
import model.vo.AttendanceSubmission;
import model.vo.FacultySubjectList;

import app.api2.AttendanceApi;

import app.presenter.AttendanceView;

import app.view.StatusView;

public class StatusCallback implements AttendanceView {
    private final StatusView view;

    public StatusCallback(StatusView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onAttendanceLoaded(String result) {
        view.hideLoading();
        // A TypeToken for a plain class resolves to the same type as AttendanceResponse2.class.
        Type listType = new TypeToken<AttendanceResponse2>(){}.getType();
        AttendanceResponse2 response = new Gson().fromJson(result,listType);
        // The parsed response goes to showReport whole.
        view.showReport(response);
    }

    @Override
    public void submitAttendance(AttendanceSubmission data) {
        // Each request builds its own AttendanceApi, so no request state is kept here.
        AttendanceApi service = new AttendanceApi(this);
        service.submitAttendance(data);
    }

    @Override
    public void getSubjectAttendance(String schoolId, String date, String classId, String divisionId) {
        AttendanceApi service = new AttendanceApi(this);
        service.getSubjectAttendance(schoolId, date, classId, divisionId);
    }

    @Override
    public void cancelAttendance(String id) {
        AttendanceApi service = new AttendanceApi(this);
        service.cancelAttendance(id);
    }

    @Override
    public void updateAttendance(AttendanceSubmission data) {
        AttendanceApi service = new AttendanceApi(this);
        service.updateAttendance(data);
    }

    @Override
    public void markAttendance(AttendanceSubmission data) {
        AttendanceApi service = new AttendanceApi(this);
        service.markAttendance(data);
    }

    @Override
    public void onSessionResult(String result) {
        view.hideLoading();
        Gson gson = new Gson();
        try {
            // A reply that fails to parse as FacultySubjectList is replaced by a Status with a
            // fixed message, which is shown through showErrorStatus.
            FacultySubjectList subjectList = gson.fromJson(result, FacultySubjectList.class);
            view.showSubjects(subjectList);
        }catch (Exception e){
            Status status = new Status();
            status.setMessage("Something went wrong, Please try again later!");
            view.showErrorStatus(status);
        }
    }

    @Override
    public void getAttendanceForDate(String classId, String divId, String date) {
        AttendanceApi service = new AttendanceApi(this);
        service.getAttendanceForDate(classId, divId, date);
    }

    @Override
    public void submitSession(String feature, String key, String signature, String schoolId) {
        AttendanceApi service = new AttendanceApi(this);
        service.submitSession(feature, key, signature, schoolId);
    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        Gson gson = new Gson();
        try{
            // The error body is expected to be a JSON Status. A body that is not a JSON object,
            // such as an HTML error page, makes Gson throw, and the fixed message is shown
            // instead.
            Status status = gson.fromJson(message,Status.class);
            view.showErrorStatus(status);
        }catch (Exception e){
            Status status = new Status();
            status.setMessage("Something went wrong, Please try again later!");
            view.showErrorStatus(status);
        }

    }

    @Override
    public void onAttendanceMarked(String result) {
        view.hideLoading();
        Gson gson = new Gson();
        // Unlike onSessionResult and onError, there is no catch here, and the status goes to
        // showStatusReply.
        Status status = gson.fromJson(result,Status.class);
        view.showStatusReply(status);
    }

    @Override
    public void onAttendanceUpdated(String result) {
        Gson gson = new Gson();
        // Update replies are shown through showStatusAlt, a different view method from mark
        // replies.
        Status status = gson.fromJson(result,Status.class);
        view.showStatusAlt(status);
    }
}

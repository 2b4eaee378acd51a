/*
 * Fetches a student's remarks for a class and shows them. loadAttendance shows the loading
 * indicator and starts SchoolStudentClient with this presenter as its callback; onSuccess or
 * onError later hides the indicator. A success body is read as RemarkResponse JSON. An error
 * message goes through ApiErrors.parseStatus, and only its message text reaches the view.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.RemarkResponse;
import model.vo.Status;

import app.api2.SchoolStudentClient;
import app.api2.ApiErrors;
import contract.ReviewPresenter;
import ui.ChildSelectionListener;

public class AttendancePresenter implements ReviewPresenter {

    private ChildSelectionListener view;

    public AttendancePresenter(ChildSelectionListener view) {
        this.view = view;
    }

    @Override
    public void loadAttendance(int studentId, int classId) {

        view.showLoading();

        SchoolStudentClient studentClient = new SchoolStudentClient(this);

        studentClient.loadRemarks(studentId, classId);
    }

    @Override
    public void onSuccess(String response) {
        view.hideLoading();

        Gson gson = new Gson();
        RemarkResponse remark = gson.fromJson(response, RemarkResponse.class);
        view.showRemarks(remark);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();

        // The error code is not used.
        Status status = ApiErrors.parseStatus(message);
        view.showError(status.getMessage());

    }
}

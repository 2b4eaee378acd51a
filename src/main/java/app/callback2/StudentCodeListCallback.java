/*
 * Assigns a class division and updates code status through SchoolClassApi, then shows the results
 * on a StudentBlockListener. The assign reply arrives as a JSON string and is parsed into
 * StudentUniqueCode items. The status replies arrive already parsed as Status, and only their
 * message text is shown.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.Status;
import model.vo.StudentUniqueCode;

import app.api2.SchoolClassApi;

import app.presenter.SchoolClassView;

import app.view.StudentBlockListener;

public class StudentCodeListCallback implements SchoolClassView {
    private StudentBlockListener view;

    public StudentCodeListCallback(StudentBlockListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onClassDivisionAssigned(String result) {
        view.hideLoading();
        // With a null result, loading is hidden and the list is not touched.
        if(result!=null) {
            Type listType = new TypeToken<List<StudentUniqueCode>>() {
            }.getType();
            List<StudentUniqueCode> list = new Gson().fromJson(result, listType);
            view.showStudentCodes(list);
        }
    }
    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        // The view gets a generic load error, and the status code and message are not passed on.
        view.showLoadError();
    }

    @Override
    public void updateStatus(String type, String code) {
        // Each call builds a new SchoolClassApi bound to this callback, so replies return here.
        SchoolClassApi api = new SchoolClassApi(this);
        api.updateStatus(type, code);
    }

    @Override
    public void onStatusUpdated(Status status) {
        view.hideLoading();
        // Only the message text of the Status reaches the view.
        view.showSuccess(status.getMessage());
    }

    @Override
    public void onStatusFailed(Status status) {
        view.hideLoading();
        // Failures show the message text through showFailure.
        view.showFailure(status.getMessage());
    }

    @Override
    public void assignClassDivision(int schoolId, int sclass, int div) {
        SchoolClassApi api = new SchoolClassApi(this);
        api.assignClassDivision(schoolId, sclass, div);
    }
}

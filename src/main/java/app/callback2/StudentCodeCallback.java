/*
 * Requests the student codes of a school class and division through ClassService. The reply is
 * shown as a list of StudentUniqueCode on a LeaveListView.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.StudentUniqueCode;

import app.api2.ClassService;

import app.presenter.StudentCodeContract;

import app.view.LeaveListView;

public class StudentCodeCallback implements StudentCodeContract {
    LeaveListView view;

    public StudentCodeCallback(LeaveListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onCodeLoaded(String result) {
        view.hideLoading();
        // A null result leaves the list unchanged. Otherwise the JSON array is parsed with a
        // TypeToken so the elements become StudentUniqueCode objects.
        if(result!=null) {
            Type listType = new TypeToken<List<StudentUniqueCode>>() {
            }.getType();
            List<StudentUniqueCode> list = new Gson().fromJson(result, listType);
            view.showStudentCodes(list);
        }
    }
    @Override
    public void onCodeError(short statusCode, String message) {
        // Errors only hide the loading indicator. The code and message are not shown.
        view.hideLoading();
    }
    @Override
    public void requestStudentCodes(String school, String sclass, String div) {
        ClassService service = new ClassService(this);
        // The school, class and division strings go to loadClassDivision.
        service.loadClassDivision(school, sclass, div);
    }
}

package app.api;

import model.vo.Status;
import model.vo.StudentInformation;

import app.api2.StudentInfoClient;
import app.callback.StudentInfoListener;

public class StudentInfoResponseHandler implements StudentInfoListener {


    private app.callbacks.StudentInfoListener view;

    public StudentInfoResponseHandler(app.callbacks.StudentInfoListener view) {
        this.view = view;
    }

    @Override
    public void onStatusReceived(Status s) {
        // Status errors are shown with no loading-state change.
        view.showStatusError(s);

    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    @Override
    public void onCodeStatus(int code, Status response) {
        // showLoading runs for every code. A null response is also skipped.
        view.showLoading();
        // 401 responses are not shown as failures
        if (code!=401){
            if (response!=null){
                view.showFailure(response);
            }
        }
    }


    @Override
    public void onTriple(String s, String s1, String s2) {
        // The first argument to updatePhoto is always null here, followed by the three strings
        // in order.
        new StudentInfoClient(this).updatePhoto(null,s,s1,s2);
    }

    @Override
    public void onStudentLoaded(StudentInformation r) {
        // showLoading runs before the information is displayed.
        view.showLoading();
        view.showStudentInfo(r);
    }

    @Override
    public void onCode(int code) {
        // loadStudentInfo also receives null as its first argument.
        new StudentInfoClient(this).loadStudentInfo(null,code);
    }
}

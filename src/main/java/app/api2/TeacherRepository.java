/*
 * Loads a teacher's record by posting type=3 and the id, through ServiceRequestTask, to the
 * register URL it shares with StudentRepository. The task's callbacks are forwarded to the
 * AccountListener given at construction.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.callback.AccountListener;

import model.vo.ServiceUrl;
import model.vo.ServiceRequestTask;

import app.contract.TeacherRepositoryContract;

public class TeacherRepository implements TeacherRepositoryContract {
    private final AccountListener presenter;

    public TeacherRepository(AccountListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadTeacher(String id) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String,String> postDataParams = new LinkedHashMap<>();
        // The value 3 is what separates this request from StudentRepository's type 2 on the same
        // URL.
        postDataParams.put("type",Integer.toString(3));
        postDataParams.put("id",id);
        ServiceRequestTask task = new ServiceRequestTask(serviceUrl.baseRegisterUrl(), postDataParams, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.onStart();
            }

            @Override
            public void onSuccess(String result) {
                // An exception from presenter.onMessage is printed and dropped, so a failing
                // handler never turns into an onError call.
                try {
                    presenter.onMessage(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short statusCode, String message) {
                presenter.onStatusCode(statusCode,message);
            }
        });
        task.execute();
    }
}

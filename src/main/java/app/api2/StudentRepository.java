/*
 * Loads a student's record by posting type=2 and the id to the register URL through
 * ServiceRequestTask. The task's start, success and error callbacks are forwarded to the
 * PasswordListener given at construction.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.callback.PasswordListener;

import model.vo.ServiceUrl;
import model.vo.ServiceRequestTask;

import app.contract.StudentRepositoryContract;

public class StudentRepository implements StudentRepositoryContract {
    private final PasswordListener presenter;

    public StudentRepository(PasswordListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadStudent(String id) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String,String> postDataParams = new LinkedHashMap<>();
        // type is fixed at 2 here. TeacherRepository sends 3 to the same URL, so this value is
        // what tells the two requests apart.
        postDataParams.put("type",Integer.toString(2));
        postDataParams.put("id",id);
        ServiceRequestTask task = new ServiceRequestTask(serviceUrl.baseRegisterUrl(), postDataParams, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.onStart();
            }

            @Override
            public void onSuccess(String result) {
                // Any exception thrown while the presenter handles the result is printed and
                // swallowed. It reaches neither onError nor the task.
                try {
                    presenter.onMessage(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short statusCode, String message) {
                // The error status and body go to the presenter unparsed.
                presenter.onStatusCode(statusCode,message);
            }
        });
        task.execute();
    }
}

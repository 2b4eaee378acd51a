/*
 * Sends a school, class and division lookup as a POST through ServiceRequestTask and relays the
 * task's start, success and error callbacks to the StudentCodeContract given at construction. The
 * listener is held for the object's life and shared by every call, so responses from overlapping
 * calls reach the same listener.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.api.ClassApi;
import app.presenter.StudentCodeContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class ClassService implements ClassApi {
    StudentCodeContract listener;

    public ClassService(StudentCodeContract listener) {
        this.listener = listener;
    }

    @Override
    public void loadClassDivision(String orgId, String classId, String sectionId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        // LinkedHashMap keeps insertion order, so the fields are handed to the task in the order
        // school, class, div.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("school", orgId);
        params.put("class", classId);
        params.put("div", sectionId);
        ServiceRequestTask requestTask = new ServiceRequestTask(
                serviceUrl.getCodeUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        listener.onCodeLoaded(response);
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onCodeError(errorCode, errorMessage);
                    }
                });

        requestTask.execute();
    }
}

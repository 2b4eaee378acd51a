/*
 * Sends class-code requests as form POSTs through ServiceRequestTask and forwards each task
 * callback to the ServiceView given at construction. loadCodes posts the school, class and
 * division ids to the code URL. generateCode posts a code type and an info text to the generate
 * URL. Unlike the Retrofit repository, onStart reaches the presenter only through the task's own
 * onStart callback, so ServiceRequestTask sets its timing. Every request builds a fresh ServiceUrl
 * and task, and nothing else is shared between calls.
 */
package app.api2;

import java.util.LinkedHashMap;

import contract.ServiceView;

import model.vo.ServiceUrl;
import model.vo.UniqueCodeStatus;
import model.vo.ServiceRequestTask;

import app.contract.ClassRepositoryContract;

public class SchoolClassRepository implements ClassRepositoryContract {
    private final ServiceView presenter;

    public SchoolClassRepository(ServiceView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadCodes(int schoolId, int classId, int divId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String,String> postDataParams = new LinkedHashMap<>();
        // Ids are sent as decimal strings in this order. For example, schoolId 12, classId 3 and
        // divId 1 become school=12, class=3, div=1.
        postDataParams.put("school", Integer.toString(schoolId));
        postDataParams.put("class",Integer.toString(classId));
        postDataParams.put("div",Integer.toString(divId));
        // The task takes the URL, the ordered parameters, a null third argument, the HTTP method
        // and the callback. Nothing is sent until execute is called below.
        ServiceRequestTask task = new ServiceRequestTask(serviceUrl.getCodeUrl(), postDataParams, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.onStart();
            }

            @Override
            public void onSuccess(String message) {
                presenter.onCodesLoaded(message);
            }

            @Override
            public void onError(short statusCode, String message) {
                presenter.onCodesError(statusCode,message);
            }
        });
        task.execute();



    }

    @Override
    public void generateCode(UniqueCodeStatus uniqueCodeStatus, String message) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String,String> postDataParams = new LinkedHashMap<>();
        // type is the numeric value of the UniqueCodeStatus, so a getValue() of 2 is posted as
        // type=2.
        postDataParams.put("type", Integer.toString(uniqueCodeStatus.getValue()));
        postDataParams.put("info",message);
        ServiceRequestTask task = new ServiceRequestTask(serviceUrl.generateCodeUrl(), postDataParams, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                presenter.onStart();
            }

            @Override
            public void onSuccess(String response) {
                // uniqueCodeStatus is captured by the callback and passed back with both outcomes.
                // This lets the presenter know which kind of code the reply belongs to.
                presenter.onCodeGenerated(uniqueCodeStatus,response);
            }

            @Override
            public void onError(short statusCode, String message) {
                presenter.onCodeGenerateError(uniqueCodeStatus,statusCode, message);
            }
        });
        task.execute();
    }

}

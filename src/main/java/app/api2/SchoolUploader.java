/*
 * Registers a school by serializing the School object to JSON with Gson and posting it as one form
 * field. It then relays the task's start signal, raw response and error code to the
 * SchoolListener.
 */
package app.api2;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.vo.School;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import app.callback.SchoolListener;
import app.contract.SchoolUploadContract;

public class SchoolUploader implements SchoolUploadContract {
    SchoolListener view;

    public SchoolUploader(SchoolListener view){
        this.view = view;
    }

    @Override
    public void uploadSchool(School school) {
        Gson gson = new Gson();
        // The whole object becomes one string under the key info, so the server receives JSON
        // rather than separate fields. By default Gson leaves out null fields.
        String json = gson.toJson(school);
        // The full JSON is written to the debug log on every call.
        Log.d("ResponseJson:", json);
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("info", json);
        new ServiceRequestTask(serviceUrl.schoolRegisterUrl(), postMap, null, "POST",  new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }
            @Override
            public void onSuccess(String response) {
                view.onNotice3(response);
            }

            @Override
            public void onError(short code, String response) {
                view.onCode(code,response);
            }
        }).execute(new String[0]);

    }
}

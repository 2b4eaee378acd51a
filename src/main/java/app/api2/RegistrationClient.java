/*
 * Registers a student by serialising the StudentRegistration to JSON and posting it as the reginfo
 * parameter through ServiceRequestTask. Results are reported to a StudentRegistrationListener.
 */
package app.api2;

import android.util.Log;

import app.callback.StudentRegistrationListener;
import com.google.gson.Gson;
import contract.RegistrationContract;
import java.util.LinkedHashMap;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.StudentRegistration;

public class RegistrationClient implements RegistrationContract {
    private final StudentRegistrationListener view;

    public RegistrationClient(StudentRegistrationListener view) {
        this.view = view;
    }

    @Override
    public void registerStudent(StudentRegistration registration) {
        Gson gson = new Gson();
        String requestToApi = gson.toJson(registration);
        Log.e("Registration1", requestToApi);

        model.vo.ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // trim removes only leading and trailing whitespace. Gson's default compact output has
        // none, so the string normally passes through unchanged.
        map.put("reginfo", requestToApi.trim());

        ServiceRequestTask task = new ServiceRequestTask(url.studentRegistrationUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    // The success string is handed to the listener's onError method, and failures
                    // that carry a code go to onStatusChanged.
                    view.onError(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                view.onStatusChanged(code, message);
            }
        });

        task.execute();
    }
}

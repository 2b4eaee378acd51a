/*
 * Posts a faculty registration string, which the caller has already serialised, as the info
 * parameter to the faculty registration URL, and reports progress to a
 * FacultyRegistrationListener.
 */
package app.api2;

import app.callback.FacultyRegistrationListener;
import contract.InfoContract;
import java.util.LinkedHashMap;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class InfoClient implements InfoContract {

    private final FacultyRegistrationListener view;

    public InfoClient(FacultyRegistrationListener view) {
        this.view = view;
    }

    /**
     * The caller supplies the JSON text. FacultyClient.registerFaculty instead builds it from a
     * FacultyRegistration with Gson, and both target facultyRegistrationUrl.
     */
    @Override
    public void registerFaculty(final String faculty) {
        model.vo.ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("info", faculty);

        ServiceRequestTask task = new ServiceRequestTask(url.facultyRegistrationUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    // The success string is delivered through onWarning, and any exception it
                    // throws is printed and dropped.
                    view.onWarning(message);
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

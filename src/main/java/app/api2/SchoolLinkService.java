/*
 * Posts a school code, class id and division id to the photo URL through ServiceRequestTask,
 * sending the success text and errors to the ReportListener given at construction.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.api.SchoolLinkApi;
import app.callback.ReportListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class SchoolLinkService implements SchoolLinkApi {
    private ReportListener listener;

    public SchoolLinkService(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void submitSchoolLink(String schoolCode, String classId, String divisionId) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Arguments go under keys that differ from their names: classId is sent as type,
        // schoolCode as id and divisionId as schoolid.
        params.put("type", classId);
        params.put("id", schoolCode);
        params.put("schoolid", divisionId);

        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                serviceUrl.getPhotoUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    // Start is not forwarded, so the listener hears only onMessage or
                    // onStatusCode.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // A listener exception while handling the response is printed and
                        // swallowed.
                        try {
                            listener.onMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onStatusCode(errorCode, errorMessage);
                    }
                });
        serviceRequestTask.execute();
    }
}

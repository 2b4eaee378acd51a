/*
 * Sends a school, class and division id as a POST and reports the raw reply, the error code or the
 * start event to an AttemptCountListener.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.callback.AttemptCountListener;
import app.requests.ClassDivisionRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class ClassDivisionApi implements ClassDivisionRequests {
    private AttemptCountListener listener;

    public ClassDivisionApi(AttemptCountListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadClassDivision(int schoolId, int classId, int division) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        // All three ids are converted to decimal strings because the map holds only String values.
        headerParam.put("school", Integer.toString(schoolId));
        headerParam.put("class", Integer.toString(classId));
        headerParam.put("div", Integer.toString(division));

        new ServiceRequestTask(ser.getClassDivisionUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // There is no try/catch here, so an exception thrown by the listener propagates
                // out of onSuccess, unlike the calendar request.
                listener.onMessage(result);

            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                // Failures go to onStatusCode with the short response code, kept apart from
                // successful replies.
                listener.onStatusCode(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }
        }).execute(new String[0]);
    }
}

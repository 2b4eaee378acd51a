/*
 * Runs two POST requests for a SchoolClassView. assignClassDivision passes the raw response text
 * straight through. updateStatus parses both success and error bodies into Status objects with
 * Gson before handing them on, and uses the raw code and message only when an error body cannot be
 * parsed.
 */
package app.api2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;

import app.presenter.SchoolClassView;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.Status;
import service.SchoolClassService;

public class SchoolClassApi implements SchoolClassService {
    private SchoolClassView listener;

    public SchoolClassApi(final SchoolClassView listener) {
        this.listener = listener;
    }

    /**
     * The three ints become decimal strings because the map holds strings. standardId goes under
     * school, classId under class and divId under div.
     */
    @Override
    public void assignClassDivision(int standardId, int classId, int divId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("school", Integer.toString(standardId));
        params.put("class", Integer.toString(classId));
        params.put("div", Integer.toString(divId));
        new ServiceRequestTask(url.getAssignClassDivisionUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onClassDivisionAssigned(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Sends uniqueId under uniqueid and status under status.
     */
    @Override
    public void updateStatus(String uniqueId, String status) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uniqueid", uniqueId);
        params.put("status", status);
        new ServiceRequestTask(url.getUpdateStatusUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Unlike onError, this parse is not inside a try block, so an exception from
                // fromJson leaves the callback without the listener being told.
                Status status1=new Gson().fromJson(message, Status.class);
                listener.onStatusUpdated(status1);
            }

            @Override
            public void onError(short code, String message) {
                // Error bodies are parsed into the same Status shape and go to onStatusFailed; bodies
                // that cannot be parsed go to onError with the numeric code.
                Status status1;
                try {
                    status1=new Gson().fromJson(message, Status.class);
                } catch (JsonParseException e) {
                    listener.onError(code, message);
                    return;
                }
                // Reached only when the error body parsed into a Status.
                listener.onStatusFailed(status1);
            }
        }).execute(new String[0]);
    }
}

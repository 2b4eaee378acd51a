/*
 * Loads school, session and week-off data for a SchoolSessionView. The two detail fetches put
 * their arguments straight into the URL as a query string and pass no maps, while fetchWeekOff
 * sends a map. All three give the raw response text to a callback for that kind of data, drop
 * exceptions thrown by those callbacks after printing them, and send errors to onError.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.presenter.SchoolSessionView;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.SchoolSessionService;

public class SchoolSessionApi implements SchoolSessionService {
    SchoolSessionView listener;

    public SchoolSessionApi(SchoolSessionView listener) {
        this.listener = listener;
    }

    /**
     * classId becomes the schoolId query value and divId the sessionId value. The values are
     * joined exactly as given, so classId "12" and divId "3" give the base URL followed by
     * ?schoolId=12&sessionId=3.
     */
    @Override
    public void fetchSchoolDetails(String classId, String divId) {
        ServiceUrl url=new ServiceUrl();
        new ServiceRequestTask(url.getSchoolDetailsUrl()+"?schoolId="+classId+"&sessionId="+divId, null, null, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Exceptions from the listener are printed and dropped here and in the two success
                // callbacks below.
                try {
                    listener.onSchoolDetailsLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Same URL pattern with int arguments, which string concatenation turns into decimal text,
     * sent to the session details URL.
     */
    @Override
    public void fetchSessionDetails(int classId, int divId) {
        ServiceUrl url=new ServiceUrl();
        new ServiceRequestTask(url.getSessionDetailsUrl()+"?schoolId="+classId+"&sessionId="+divId, null, null, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onSessionDetailsLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Sends sessionId under the key WEEKOFF. This GET puts its map in the second
     * ServiceRequestTask slot, where the POST calls put theirs, not in the third.
     */
    @Override
    public void fetchWeekOff(String sessionId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("WEEKOFF", sessionId);
        new ServiceRequestTask(url.getWeekOffUrl(), params, null, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onWeekOffLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }
}

/*
 * Sends attendance requests for one view. Each public method builds a string map of request
 * fields, or a Gson JSON string of a submission, and gives it to a new ServiceRequestTask with a
 * URL from a fresh ServiceUrl, then starts the task. Results come back only through the callback,
 * which passes onStart, the raw response text, and the error code and message to the
 * AttendanceView given at construction. GET requests carry their map in the third constructor slot
 * and POST requests in the second. No state is kept between calls except the listener, so calls
 * can come in any order and each one makes its own request.
 */
package app.api2;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import app.presenter.AttendanceView;
import model.vo.AttendanceSubmission;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.AttendanceService;

public class AttendanceApi implements AttendanceService {
    /**
     * Single receiver for every callback of every request this instance starts; it is final and
     * set only in the constructor.
     */
    private final AttendanceView listener;

    public AttendanceApi(AttendanceView listener) {
        this.listener = listener;
    }

    /**
     * Posts the session fields: userId goes under the key teacherId and uaType under uatype.
     * LinkedHashMap keeps the keys in insertion order.
     */
    @Override
    public void submitSession(String schoolId, String userId, String sessionId, String uaType) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("schoolId", schoolId);
        params.put("teacherId", userId);
        params.put("sessionId", sessionId);
        params.put("uatype", uaType);
        new ServiceRequestTask(url.getSessionDataUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Any exception the listener throws while handling the response is printed and
                // dropped here, so it does not escape into the request task's callback.
                try {
                    listener.onSessionResult(message);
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
     * Loads one day of attendance by GET. The sessionId argument goes under the key divId and
     * yearDate under date, and the success text goes to onAttendanceLoaded.
     */
    @Override
    public void getAttendanceForDate(String schoolId, String sessionId, String yearDate) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("schoolId", schoolId);
        params.put("divId", sessionId);
        params.put("date", yearDate);
        new ServiceRequestTask(url.getDivisionAttendanceUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onAttendanceLoaded(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Serializes the whole submission with Gson and posts it as the single field attendance, so
     * the server gets one JSON string rather than separate form fields. The same JSON is also
     * written to the error log under the tag AttendanceMark.
     */
    @Override
    public void markAttendance(AttendanceSubmission submission) {
        String params = new Gson().toJson(submission);
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params_ = new LinkedHashMap<>();
        params_.put("attendance", params);
        Log.e("AttendanceMark",params);
        new ServiceRequestTask(url.getMarkAttendanceUrl(),params_, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onAttendanceMarked(message);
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
     * Same request shape as markAttendance but sent to the update URL; success is reported through
     * onAttendanceUpdated.
     */
    @Override
    public void updateAttendance(AttendanceSubmission submission) {
        String params = new Gson().toJson(submission);
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params_ = new LinkedHashMap<>();
        params_.put("attendance", params);
        Log.e("AttendanceMark",params);
        new ServiceRequestTask(url.getUpdateAttendanceUrl(),params_, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onAttendanceUpdated(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Posts only the id field. A successful cancel is reported through onAttendanceMarked, the
     * same callback markAttendance uses, so the callback alone does not tell the view which
     * request finished.
     */
    @Override
    public void cancelAttendance(String sessionId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", sessionId);
        new ServiceRequestTask(url.getCancelAttendanceUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onAttendanceMarked(message);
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
     * Same GET as getAttendanceForDate with subjectId added; success also goes to
     * onAttendanceLoaded.
     */
    @Override
    public void getSubjectAttendance(String schoolId, String sessionId, String yearDate, String subjectId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("schoolId", schoolId);
        params.put("divId", sessionId);
        params.put("date", yearDate);
        params.put("subjectId", subjectId);
        new ServiceRequestTask(url.getSubjectAttendanceUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onAttendanceLoaded(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Same post of JSON in one field as markAttendance, sent to the submit URL; success is
     * reported through onAttendanceUpdated, as in updateAttendance.
     */
    @Override
    public void submitAttendance(AttendanceSubmission submission) {
        String params = new Gson().toJson(submission);
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params_ = new LinkedHashMap<>();
        params_.put("attendance", params);
        Log.e("AttendanceMark",params);
        new ServiceRequestTask(url.getSubmitAttendanceUrl(),params_, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                listener.onAttendanceUpdated(message);
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }
}

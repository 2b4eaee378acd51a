/*
 * Runs session, monthly report and subject report requests for an AttendanceFetcher as POST
 * ServiceRequestTasks, each with a fresh String map. Session text goes to onSessionLoaded, both
 * report kinds go to onReportLoaded, and errors go to onError. The session request leaves onStart
 * empty, so the fetcher sees a start event only for the two report requests.
 */
package app.api2;

import android.util.Log;

import java.util.LinkedHashMap;

import contract.AttendanceFetcher;
import app.requests.StudentReportRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class StudentReportApi implements StudentReportRequests {
    /**
     * Receives the results of every request; it is final and set once in the constructor.
     */
    private final AttendanceFetcher fetcher;

    public StudentReportApi(AttendanceFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void loadSessionData(String schoolId, String teacherId, String sessionId, String uaType) {

        // Builds the same four-key request as SchoolReportApi.loadSessionData but reports to the
        // fetcher instead.
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("schoolId", schoolId);
        headerParam.put("teacherId", teacherId);
        headerParam.put("sessionId", sessionId);
        headerParam.put("uatype", uaType);
        new ServiceRequestTask(ser.getSessionDataUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    fetcher.onSessionLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                fetcher.onError(responseCode, errorMsg);
            }

            // Left empty, so the fetcher gets no start event for session data.
            @Override
            public void onStart() {
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadMonthlyReport(int divId, int userId, String year, String month) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        // The keys and values mirror SchoolReportApi.loadMonthlyReport, so both classes call the
        // monthly report URL with the same parameters.
        headerParam.put("studId", Integer.toString(divId));
        headerParam.put("divId", Integer.toString(userId));
        headerParam.put("Month", year);
        headerParam.put("Year", month);

        new ServiceRequestTask(ser.getMonthlyReportUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Exceptions from onReportLoaded are printed and swallowed here, but the subject
                // report callback calls it unguarded, so there the exception escapes onSuccess.
                try {
                    fetcher.onReportLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                fetcher.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                fetcher.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadSubjectReport(int divId, int userId, String year, String month, String subId) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("studId", Integer.toString(divId));
        headerParam.put("divId", Integer.toString(userId));
        // Adds subjectId to the monthly keys; the value is sent as given.
        headerParam.put("subjectId", subId);
        headerParam.put("Month", year);
        headerParam.put("Year", month);

        // Logs the parameter map at error level before each subject report request.
        Log.e("headerParam ", headerParam.toString() + " ");

        new ServiceRequestTask(ser.getSubjectReportUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                fetcher.onReportLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                fetcher.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                fetcher.onStart();
            }
        }).execute(new String[0]);
    }
}

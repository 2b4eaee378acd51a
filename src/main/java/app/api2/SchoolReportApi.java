/*
 * Loads report data for a StudentDataContract: a report for one date, a monthly report, a subject
 * report and session data. Each method fills a fresh LinkedHashMap and starts a
 * ServiceRequestTask. The date request is a GET with its map in the third constructor slot, and
 * the others are POSTs with a String map in the second slot. Raw response text goes to
 * onDateReportLoaded, onReportLoaded or onSessionLoaded, while all the requests share onError and
 * onStart, so a caller running several at once cannot tell their start and error events apart.
 */
package app.api2;

import android.util.Log;

import java.util.LinkedHashMap;

import app.presenter.StudentDataContract;
import app.requests.SchoolReportRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class SchoolReportApi implements SchoolReportRequests {
    private final StudentDataContract dataContract;

    public SchoolReportApi(StudentDataContract dataContract) {
        this.dataContract = dataContract;
    }

    @Override
    public void loadDateReport(int studentId, int divId, String reportId) {
        ServiceUrl ser = new ServiceUrl();
        // The map is typed Object, so the int ids are stored boxed rather than converted to
        // strings as in the POST methods.
        LinkedHashMap<String, Object> headerParam = new LinkedHashMap<>();
        headerParam.put("schoolId", studentId);
        headerParam.put("divId", divId);
        headerParam.put("date", reportId);

        // Logs the endpoint at error level on every call.
        Log.e("Service Url", ser.getDateReportUrl() + " ");

        new ServiceRequestTask(ser.getDateReportUrl(), null, headerParam, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                dataContract.onDateReportLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                dataContract.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                dataContract.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadMonthlyReport(int divId, int userId, String year, String month) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("studId", Integer.toString(divId));
        headerParam.put("divId", Integer.toString(userId));
        headerParam.put("Month", year);
        headerParam.put("Year", month);

        // Logs the full parameter map at error level.
        Log.e("headerParam ", headerParam.toString() + " ");

        new ServiceRequestTask(ser.getMonthlyReportUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Monthly and subject reports both arrive through onReportLoaded, so the contract
                // gets the same callback for either.
                dataContract.onReportLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                dataContract.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                dataContract.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadSessionData(String schoolId, String teacherId, String sessionId, String uaType) {

        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("schoolId", schoolId);
        headerParam.put("teacherId", teacherId);
        headerParam.put("sessionId", sessionId);
        headerParam.put("uatype", uaType);
        // Session data uses the same four keys as StudentReportApi.loadSessionData.
        new ServiceRequestTask(ser.getSessionDataUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the session callback guards the contract call; an exception from
                // onDateReportLoaded or onReportLoaded propagates out of onSuccess.
                try {
                    dataContract.onSessionLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                dataContract.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                dataContract.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadSubjectReport(int divId, int userId, String year, String month, String subId) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("studId", Integer.toString(divId));
        headerParam.put("divId", Integer.toString(userId));
        // Uses the same keys as the monthly request plus subjectId, and is sent to the subject
        // report URL.
        headerParam.put("subjectId", subId);
        headerParam.put("Month", year);
        headerParam.put("Year", month);
        Log.e("headerParam ", headerParam.toString() + " ");
        new ServiceRequestTask(ser.getSubjectReportUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                dataContract.onReportLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                dataContract.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                dataContract.onStart();
            }
        }).execute(new String[0]);
    }
}

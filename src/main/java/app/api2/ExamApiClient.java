/*
 * Loads upcoming, completed and expired tests for a student through Retrofit and hands the parsed
 * ExamData to an ExamDataListener. All three methods follow one pattern: call onStart, then
 * enqueue the matching ApiService call with the four ids as arguments. On a 2xx response the body
 * goes to a per-list callback, and otherwise a Status is reported. Upcoming results go to
 * onDataSaved, completed ones to onDataLoaded and expired ones to onDataDeleted.
 */
package app.api2;

import app.callback.ExamDataListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import contract.ExamContract2;
import java.util.LinkedHashMap;
import model.vo.ExamData;
import model.vo.Status;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamApiClient implements ExamContract2 {
    private final ExamDataListener view;

    public ExamApiClient(ExamDataListener view) {
        this.view = view;
    }

    /**
     * Builds a Status that carries only the message, so its error flag keeps the Status default.
     * ApiErrors.errorStatus, by contrast, sets that flag to true.
     */
    private Status createStatus(String message) {
        Status status = new Status();
        status.setMessage(message);
        return status;
    }

    @Override
    public void loadUpcomingTests(String studentId, String sessionId, String collegeId, String classId) {
        // The map stays empty because the ids travel as call arguments, but it is still passed to
        // ApiClient.getClient.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        view.onStart();

        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getUpcomingTests(studentId, sessionId, collegeId, classId).enqueue(new Callback<ExamData>() {
            @Override
            public void onResponse(Call<ExamData> call, Response<ExamData> response) {
                try {
                    // A non-2xx status and any exception from onDataSaved both produce the No Exam
                    // Found status, and the server's error body is not read.
                    if (response.isSuccessful()) {
                        view.onDataSaved(response.body());
                    } else {
                        view.onStatus(createStatus("No Exam Found"));
                    }
                } catch (Exception e) {
                    view.onStatus(createStatus("No Exam Found"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExamData> call, Throwable t) {
                // Transport failures report the generic status from ApiErrors.errorStatus, whose
                // error flag is true.
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void loadCompletedTests(String studentId, String sessionId, String collegeId, String classId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        view.onStart();

        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getCompletedTests(studentId, sessionId, collegeId, classId).enqueue(new Callback<ExamData>() {

            @Override
            public void onResponse(Call<ExamData> call, Response<ExamData> response) {
                try {
                    if (response.isSuccessful()) {
                        // Completed tests arrive through onDataLoaded, which lets the listener
                        // tell this list apart from the upcoming and expired ones.
                        view.onDataLoaded(response.body());
                    } else {
                        view.onStatus(createStatus("No Exam Found"));
                    }
                } catch (Exception e) {
                    view.onStatus(createStatus("No Exam Found"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExamData> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void loadExpiredTests(String studentId, String sessionId, String collegeId, String classId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        view.onStart();

        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getExpiredTests(studentId, sessionId, collegeId, classId).enqueue(new Callback<ExamData>() {
            @Override
            public void onResponse(Call<ExamData> call, Response<ExamData> response) {
                try {
                    if (response.isSuccessful()) {
                        // Expired tests arrive through onDataDeleted, the third separate success
                        // callback.
                        view.onDataDeleted(response.body());
                    } else {
                        view.onStatus(createStatus("No Exam Found"));
                    }
                } catch (Exception e) {
                    view.onStatus(createStatus("No Exam Found"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExamData> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

}

/*
 * Fetches fee details, course lists and fee receipts for a student and reports the outcomes to a
 * PairListener. The first two methods send a GET with a parameter map through ServiceRequestTask
 * and forward the result string, or the error code and message. The receipt method goes through
 * the Retrofit ApiService and forwards the raw body. Each method calls view.onStart before it
 * issues its request.
 */
package app.api2;

import app.callback.PairListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import contract.CourseReceiptContract;
import java.util.LinkedHashMap;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseReceiptClient implements CourseReceiptContract {

    PairListener view;

    public CourseReceiptClient(PairListener view) {
        this.view = view;
    }

    /**
     * view.onStart is called directly here, and the task's own onStart callback also forwards to
     * it.
     */
    @Override
    public void loadFeesDetails(String collegeId, String studentId, String courseId) {
        view.onStart();
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("SchoolId", collegeId);
        // These keys are capitalised (SchoolId, StudentId, CourseId), unlike the camel-case keys
        // used by the Retrofit requests in the other clients.
        map.put("StudentId", studentId);
        map.put("CourseId", courseId);
        new ServiceRequestTask(url.studentFeesDetailsUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        // The fee-details result string goes to onNotice, while loadCourses sends
                        // its result to onWarning. Errors from both go to onCodeIndex with the
                        // task's short code.
                        view.onNotice(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onCodeIndex(code, message);
                    }
                }
        ).execute();
    }

    @Override
    public void loadCourses(String collegeId, String sessionId) {
        view.onStart();
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("SchoolId", collegeId);
        // The sessionId argument is sent under the StudentId key.
        map.put("StudentId", sessionId);
        new ServiceRequestTask(url.studentCourseUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.onWarning(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onCodeIndex(code, message);
                    }
                }
        ).execute();
    }

    @Override
    public void downloadReceipt(String schoolId, String studentId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("SchoolId", schoolId);
        // studentId is sent under the DcrId key. The pair reaches the request only through the map
        // passed to ApiClient.getClient.
        map.put("DcrId", studentId);

        view.onStart();
        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getFeeReceipts().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 2xx statuses deliver the body. Any other status, and any exception
                    // thrown by view.onResponse, ends in the Receipt not Found message.
                    if (response.isSuccessful()) {
                        view.onResponse(response.body());
                    } else {
                        view.onMessage("Receipt not Found ");
                    }
                } catch (Exception e) {
                    view.onMessage("Receipt not Found ");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure runs when no HTTP response was received, for example on a network
                // error.
                view.onMessage("Internal Server Error ");
            }
        });

    }
}

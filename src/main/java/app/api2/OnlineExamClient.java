/*
 * Fetches one student's online exam result through Retrofit and delivers either the parsed
 * OnlineExamResult or a Status to an OnlineExamListener.
 */
package app.api2;

import app.callback.OnlineExamListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import contract.OnlineExamContract;
import model.vo.OnlineExamResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineExamClient implements OnlineExamContract {

    private OnlineExamListener view;

    public OnlineExamClient(OnlineExamListener view) {
        this.view = view;
    }

    @Override
    public void loadExamResult(String studentId, String sessionId, String collegeId, String classId, String logId, int highMarkCutoff) {
        view.onStart();
        // getClient receives null, so no parameter map is used. highMarkCutoff is passed to
        // getExamResultDetail as an int argument alongside the five ids.
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        service.getExamResultDetail(studentId, sessionId, collegeId, classId, logId, highMarkCutoff)
                .enqueue(new Callback<OnlineExamResult>() {
                    @Override
                    public void onResponse(Call<OnlineExamResult> call, Response<OnlineExamResult> response) {
                        if (response.isSuccessful()) {
                            view.onResultLoaded(response.body());
                        } else {
                            // Non-2xx responses are read from the error body through
                            // ApiErrors.parseErrorStatus, while a network failure yields the fixed
                            // errorStatus message instead.
                            view.onStatus(ApiErrors.parseErrorStatus(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamResult> call, Throwable t) {
                        view.onStatus(ApiErrors.errorStatus());
                    }
                });
    }
}

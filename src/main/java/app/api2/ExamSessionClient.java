/*
 * Serves three exam requests for an ExamInstructionListener: loading a test's instructions,
 * validating a student for a test, and fetching an ExamLogId for a test. Each method calls
 * onStart, enqueues a Retrofit call and, on a 2xx response, passes the body to a callback specific
 * to that result. Non-2xx responses are decoded from the server's error body with
 * ApiErrors.parseErrorStatus, and network failures give ApiErrors.errorStatus.
 */
package app.api2;

import app.callback.ExamInstructionListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import contract.ExamService;
import model.vo.ExamInstruction;
import model.vo.ExamLogId;
import model.vo.ExamTestInfo;
import model.vo.VerifyOtp;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamSessionClient implements ExamService {

    private final ExamInstructionListener view;

    public ExamSessionClient(ExamInstructionListener view) {
        this.view = view;
    }

    @Override
    public void loadTestInstruction(String studentId, String sessionId, String collegeId, String testId, String logId) {
        view.onStart();
        // getClient receives null, so no parameter map is supplied and the ids travel as call
        // arguments.
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        service.getTestInstruction(studentId, sessionId, collegeId, testId, logId)
                .enqueue(new Callback<ExamInstruction>() {
                    @Override
                    public void onResponse(Call<ExamInstruction> call, Response<ExamInstruction> response) {
                        if (response.isSuccessful()) {
                            view.onInstructionLoaded(response.body());
                        } else {
                            // parseErrorStatus converts the error body with the shared Retrofit
                            // converter. If that read throws IOException, it returns an empty
                            // Status instead of errorStatus.
                            view.onStatus(ApiErrors.parseErrorStatus(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamInstruction> call, Throwable t) {
                        view.onStatus(ApiErrors.errorStatus());
                    }
                });
    }

    @Override
    public void validateStudentTest(String studentId, String sessionId, String collegeId, String testId) {
        view.onStart();
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        service.validateStudentTest(studentId, sessionId, collegeId, testId).enqueue(new Callback<VerifyOtp>() {
                    @Override
                    public void onResponse(Call<VerifyOtp> call, Response<VerifyOtp> response) {
                        if (response.isSuccessful()) {
                            // The validation result is a VerifyOtp and is delivered through
                            // onOtpVerified.
                            view.onOtpVerified(response.body());
                        } else {
                            view.onStatus(ApiErrors.parseErrorStatus(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyOtp> call, Throwable t) {
                        view.onStatus(ApiErrors.errorStatus());
                    }
                });
    }

    @Override
    public void loadStudentTestDuration(ExamTestInfo testInfo) {
        view.onStart();
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        // The whole ExamTestInfo object is the call's argument, and the ExamLogId reply is
        // delivered to onLogIdLoaded.
        service.getStudentTestDuration(testInfo).enqueue(new Callback<ExamLogId>() {
            @Override
            public void onResponse(Call<ExamLogId> call, Response<ExamLogId> response) {
                if (response.isSuccessful()) {
                    view.onLogIdLoaded(response.body());
                } else {
                    view.onStatus(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<ExamLogId> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }
}

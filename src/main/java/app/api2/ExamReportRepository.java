/*
 * Requests exam data for a student over Retrofit and hands each outcome to the ExamReportListener
 * given at construction. Each public method calls presenter.onStart, fills an ordered parameter
 * map (left empty by getExamType), builds a Retrofit client from that map with
 * ApiClient.getClient, creates ApiService and enqueues a call that takes no arguments. Replies
 * arrive asynchronously. A 2xx reply goes to a presenter method chosen per request, while a
 * non-2xx reply and a transport failure both go to onStatusCount. Every call builds its own client
 * and service, so the listener is the only state that requests share.
 */
package app.api2;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import model.vo.SubExamReportResponse;

import app.util2.ApiClient;
import app.util2.ApiService;

import app.callback.ExamReportListener;

import app.contract.ExamReportContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ExamReportRepository implements ExamReportContract {
    /**
     * onStart is called on the calling thread before the request leaves. The result callbacks
     * follow once Retrofit completes the call.
     */
    ExamReportListener presenter;

    public ExamReportRepository(ExamReportListener listener) {
        this.presenter = listener;
    }

    @Override
    public void getExamSessionAndTermExam(String id, String schoolId) {
        presenter.onStart();
        // Only studentId is sent. The map is what carries request values, because
        // ApiService.getExamSessionAndTermExam takes none.
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("studentId", id);
        Retrofit retrofit = ApiClient.getClient(params);
        ApiService api = retrofit.create(ApiService.class);
        Call<SubExamReportResponse> call = api.getExamSessionAndTermExam();
        // Only 2xx codes count as successful. For example, a 404 reply goes to onStatusCount(404,
        // ...) with the status that ApiErrors.parseErrorStatus builds from the response.
        call.enqueue(new Callback<SubExamReportResponse>() {
            @Override
            public void onResponse(Call<SubExamReportResponse> call, Response<SubExamReportResponse> response) {
                if (response.isSuccessful()) {
                    presenter.onReportLoaded(response.body());
                } else {
                    presenter.onStatusCount(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<SubExamReportResponse> call, Throwable t) {
                // No HTTP reply exists here (for example no network, or a body that fails to
                // convert), so a fixed 500 and ApiErrors.errorStatus() are reported. The code
                // alone does not tell this apart from a real 500.
                presenter.onStatusCount(500, ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void getReportCard(String id, String schoolCode, String sessionId, String termExamId, String subExamId, String userId, String authKey) {
        presenter.onStart();
        // LinkedHashMap keeps insertion order, so the parameters reach ApiClient as studentId,
        // ExamSessionId, TermExamId, SubExamId.
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("studentId", id);
        params.put("ExamSessionId", sessionId);
        params.put("TermExamId", termExamId);
        params.put("SubExamId", subExamId);
        Retrofit retrofit = ApiClient.getClient(params);
        ApiService api = retrofit.create(ApiService.class);
        // The report card comes back as a raw ResponseBody, not a parsed model.
        Call<ResponseBody> call = api.getReportCard();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The unread body is handed over as is, so reading and closing it is left to
                    // the presenter.
                    presenter.onResponse(response.body());
                } else {
                    presenter.onStatusCount(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                presenter.onStatusCount(500, ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void getExamType(String id) {
        presenter.onStart();
        // Left empty because this request carries no parameters, but getClient still takes a map.
        AbstractMap<String, String> params = new LinkedHashMap<>();

        Retrofit retrofit = ApiClient.getClient(params);
        ApiService api = retrofit.create(ApiService.class);
        Call<SubExamReportResponse> call = api.getExamType();
        call.enqueue(new Callback<SubExamReportResponse>() {
            @Override
            public void onResponse(Call<SubExamReportResponse> call, Response<SubExamReportResponse> response) {
                if (response.isSuccessful()) {
                    // Success is reported through onReportSubmitted, not onReportLoaded, even
                    // though the body type is the same SubExamReportResponse.
                    presenter.onReportSubmitted(response.body());
                } else {
                    presenter.onStatusCount(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<SubExamReportResponse> call, Throwable t) {
                presenter.onStatusCount(500, ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void getExamResult(String id, String schoolId, String examId, String sessionId) {
        presenter.onStart();
        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("studentId", id);
        // TermExamId carries the examId argument.
        params.put("TermExamId", examId);
        params.put("ExamSessionId", sessionId);
        Retrofit retrofit = ApiClient.getClient(params);
        ApiService api = retrofit.create(ApiService.class);
        Call<SubExamReportResponse> call = api.getExamResult();
        call.enqueue(new Callback<SubExamReportResponse>() {
            @Override
            public void onResponse(Call<SubExamReportResponse> call, Response<SubExamReportResponse> response) {
                if (response.isSuccessful()) {
                    // Success for this request is reported through onReportSent.
                    presenter.onReportSent(response.body());
                } else {
                    presenter.onStatusCount(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<SubExamReportResponse> call, Throwable t) {
                presenter.onStatusCount(500, ApiErrors.errorStatus());
            }
        });
    }
}

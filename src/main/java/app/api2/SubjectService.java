/*
 * Fetches subject data for a board and medium with Retrofit and reports to the SubjectListener
 * supplied at construction. Both methods build a fresh ApiService, enqueue the call and return at
 * once, and the result arrives later; neither signals a start.
 */
package app.api2;

import app.api.SubjectApi;
import app.callback.SubjectListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.ItleSubjectResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectService implements SubjectApi {

    SubjectListener listener;

    public SubjectService(SubjectListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchSubjects(String board, String medium) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        Call<ItleSubjectResponse> call = apiService.getItleSession(board, medium);
        call.enqueue(new Callback<ItleSubjectResponse>() {
            @Override
            public void onResponse(Call<ItleSubjectResponse> call, Response<ItleSubjectResponse> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply delivers the session list for board and medium through
                    // onSubjectLoaded.
                    listener.onSubjectLoaded(response.body());
                } else {
                    // Non-2xx replies and transport failures both end in onStatus, with a status
                    // from ApiErrors.parseErrorStatus or ApiErrors.errorStatus respectively.
                    listener.onStatus(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<ItleSubjectResponse> call, Throwable t) {
                listener.onStatus(ApiErrors.errorStatus());

            }
        });
    }

    @Override
    public void fetchSubjectDetails(String board, String medium, String subject) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        // The response type is the same as in fetchSubjects, but success goes to onSubjectSaved,
        // which is how the listener tells the two results apart.
        Call<ItleSubjectResponse> call = apiService.getExamSubjects(board, medium, subject);
        call.enqueue(new Callback<ItleSubjectResponse>() {
            @Override
            public void onResponse(Call<ItleSubjectResponse> call, Response<ItleSubjectResponse> response) {
                if (response.isSuccessful()) {
                    listener.onSubjectSaved(response.body());
                } else {
                    listener.onStatus(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<ItleSubjectResponse> call, Throwable t) {
                listener.onStatus(ApiErrors.errorStatus());
            }
        });
    }


}

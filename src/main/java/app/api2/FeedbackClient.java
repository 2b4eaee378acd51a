/*
 * Submits a feedback form by serialising it to JSON with Gson and posting it as the single
 * feedbackInfo parameter through ServiceRequestTask. Start, success and error are forwarded to a
 * FeedbackView.
 */
package app.api2;

import android.util.Log;

import com.google.gson.Gson;
import contract.FeedbackContract;
import java.util.LinkedHashMap;
import model.vo.FeedbackForm;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import view.FeedbackView;

public class FeedbackClient implements FeedbackContract {

    private final FeedbackView view;

    public FeedbackClient(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void submitFeedback(FeedbackForm feedbackForm) {
        Gson gson = new Gson();
        String requestToApi = gson.toJson(feedbackForm);
        Log.d("Response:", requestToApi);

        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("feedbackInfo", requestToApi);

        ServiceRequestTask task = new ServiceRequestTask(url.feedbackUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Unlike the other task clients, this passes the success string on without a
                // try/catch, so an exception thrown by the view is not caught here.
                view.onSuccess(message);
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code, message);

            }
        });

        task.execute();
    }


}

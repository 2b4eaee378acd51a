/*
 * Submits a feedback form through FeedbackClient, with this presenter as the callback, and shows
 * the outcome as a Status. Success bodies are read by Gson and error messages by
 * ApiErrors.parseStatus, but both reach the view through showStatusResult.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.FeedbackForm;
import model.vo.Status;

import app.api2.FeedbackClient;
import app.api2.ApiErrors;
import ui.FeedbackView;

/**
 * The implemented view.FeedbackView and the field's ui.FeedbackView are different types that share
 * a simple name.
 */
public class StatusPresenter implements view.FeedbackView {
    private final FeedbackView view;

    public StatusPresenter(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onSuccess(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        Status result = gson.fromJson(response, Status.class);
        view.showStatusResult(result);
    }

    public void submitStatus(FeedbackForm form) {
        FeedbackClient apiClient = new FeedbackClient(this);

        apiClient.submitFeedback(form);

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        Status result = ApiErrors.parseStatus(message);
        view.showStatusResult(result);
    }
}

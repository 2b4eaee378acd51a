package app.api;

import com.google.gson.Gson;

import app.api2.ApiErrors;
import app.api2.MessageFetchApi;
import app.callback.SessionListener;
import app.callbacks.ChangeStatusListener;

import model.vo.MessageResponse;
import model.vo.Status;

/**
 * Loads the users a broadcast message reached, through MessageFetchApi.
 */
public class ResultPresenter implements SessionListener {

    private ChangeStatusListener view;

    public ResultPresenter(ChangeStatusListener view) {
        this.view = view;
    }

    public void loadReceivers(int messageId) {
        new MessageFetchApi(this).fetchMessage(messageId);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }

    @Override
    public void onMessage(String message) {
        view.hideLoading();
        view.showChangeResult(new Gson().fromJson(message, MessageResponse.class));
    }

    /**
     * The error body is read as a Status when it is one, else the generic error is shown.
     */
    @Override
    public void onCode(int status, String message) {
        view.hideLoading();
        Status error;
        try {
            error = new Gson().fromJson(message, Status.class);
        } catch (Exception e) {
            error = null;
        }
        view.showStatusError(error != null ? error : ApiErrors.errorStatus());
    }

    @Override
    public void onIndex(int index) {
    }
}

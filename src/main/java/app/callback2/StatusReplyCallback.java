package app.callback2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import model.vo.Status;

import app.api2.LogService;
import app.api2.ApiErrors;

import app.presenter.LogView;

import app.view.NoticeView;

/**
 * Presenter for log uploads. Both success and error bodies are read as Status JSON.
 */
public class StatusReplyCallback implements LogView {
    private final NoticeView view;

    public StatusReplyCallback(NoticeView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void onSuccess(String result) {
        view.hideLoading();
        Gson gson = new Gson();
        Status status = gson.fromJson(result,Status.class);
        view.showStatus(status);
    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        Gson gson = new Gson();
        Status status;
        try {
            status = gson.fromJson(message,Status.class);
        } catch (JsonParseException e) {
            status = ApiErrors.errorStatus();
        }
        view.showErrorStatus(status);
    }

    @Override
    public void uploadLog(String permission, String permissionId, String sessionId) {
        // A new LogService bound to this instance handles each upload.
        LogService service = new LogService(this);
        service.uploadLog(permission, permissionId, sessionId);
    }
}

/*
 * Uploads a log entry through LogService and shows the outcome on a NoticeView. A reply is parsed
 * as a Status for showStatus, and an error is turned into a Status by ApiErrors.parseStatus for
 * showErrorStatus.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.Status;

import app.api2.LogService;
import app.api2.ApiErrors;

import app.presenter.LogView;

import app.view.NoticeView;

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
        // This is parsed with no fallback, so a reply that is not JSON makes Gson throw.
        Status status = gson.fromJson(result,Status.class);
        view.showStatus(status);
    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        // Building the error Status is left to ApiErrors.parseStatus, which receives the raw
        // message.
        Status status = ApiErrors.parseStatus(message);
        view.showErrorStatus(status);
    }

    @Override
    public void uploadLog(String permission, String permissionId, String sessionId) {
        // A new LogService is created per upload and bound to this callback for the reply.
        LogService service = new LogService(this);
        service.uploadLog(permission, permissionId, sessionId);
    }
}

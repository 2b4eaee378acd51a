/*
 * Sends a password change through PasswordApi and shows the outcome on a ChangePasswordView. A
 * reply is parsed as a Status and shown, while an error only hides the loading indicator.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.Status;

import app.api2.PasswordApi;

import app.presenter.SimpleStatusContract;

import app.view.ChangePasswordView;

public class SimpleStatusCallback implements SimpleStatusContract {
    private final ChangePasswordView view;

    public SimpleStatusCallback(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onResult(String result) {
        view.hideLoading();
        Gson gson = new Gson();
        // There is no catch here, so a reply that is not valid JSON makes Gson throw out of
        // onResult.
        Status status = gson.fromJson(result,Status.class);
        view.showStatus(status);
    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
    }

    public void requestPasswordChange(int code, String feature, String key) {
        PasswordApi service = new PasswordApi(this);
        // code, feature and key go to changePassword in the same order.
        service.changePassword(code, feature, key);
    }
}

/*
 * Loads a student record for a RegistrationListener view: onWarning passes its string to a new
 * StudentRepository with this handler as its callback. A success reply is parsed by Gson into a
 * Registration and shown whole, while a status reply is parsed into a Status and only its message
 * is shown.
 */
package app.api;

import com.google.gson.Gson;

import app.api2.StudentRepository;
import app.callback.PasswordListener;
import app.callbacks.RegistrationListener;
import model.vo.Registration;
import model.vo.Status;

public class AuthResponseHandler implements PasswordListener {

    private final RegistrationListener view;

    public AuthResponseHandler(RegistrationListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    @Override
    public void onStatusCode(short code, String response) {
        view.showLoading();
        // A null response shows nothing beyond the earlier showLoading.
        if (response!=null){
            Status status =new Gson().fromJson(response,Status.class);
            view.showMessage(status.getMessage());
        }
    }

    @Override
    public void onMessage(String response) {
        view.showLoading();
        Registration registration =new Gson().fromJson(response,Registration.class);
        view.showRegistration(registration);

    }

    @Override
    public void onWarning(String message) {
        new StudentRepository(this).loadStudent(message);
    }
}

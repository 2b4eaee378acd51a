/*
 * Loads a teacher's registration for a RegistrationViewListener view: onWarning passes its string
 * to a new TeacherRepository with this handler as its callback. A success reply is parsed by Gson
 * into a Registration and shown.
 */
package app.api;

import com.google.gson.Gson;

import app.api2.TeacherRepository;
import app.callback.AccountListener;
import app.callbacks.RegistrationViewListener;
import model.vo.Registration;

public class RegistrationResponseHandler implements AccountListener {

    private final RegistrationViewListener view;

    public RegistrationResponseHandler(RegistrationViewListener view) {
        this.view = view;
    }

    @Override
    public void onMessage(String response) {
        view.showLoading();
        Registration registration =new Gson().fromJson(response,Registration.class);
        view.showRegistration(registration);
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }


    @Override
    public void onWarning(String message) {
        new TeacherRepository(this).loadTeacher(message);
    }

    @Override
    public void onStatusCode(short code, String response) {
        // Neither the code nor the response is used; only showLoading is called.
        view.showLoading();
    }
}

package presenter;

import com.google.gson.Gson;

import app.api2.FacultyClient;
import callback.RegisterView;
import model.vo.FacultyRegistration;
import model.vo.Status;
import view.FacultyRegistrationView;

/**
 * Sends a faculty registration through FacultyClient and tells the view whether the server stored
 * it. Only the registration answers are used; the load and photo callbacks do not occur here.
 */
public class RegisterPresenter implements FacultyRegistrationView {
    private final RegisterView view;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    public void register(FacultyRegistration faculty) {
        new FacultyClient(this).registerFaculty(faculty);
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onRegistered(String message) {
        view.hideProgress();
        Status status = new Gson().fromJson(message, Status.class);
        if (status != null && !status.isError()) {
            view.onRegisterSuccess(status.getMessage());
        } else {
            view.onRegisterFailure(status == null ? message : status.getMessage());
        }
    }

    @Override
    public void onError(short code, String message) {
        view.hideProgress();
        view.onRegisterFailure(message);
    }

    @Override
    public void onFacultyLoaded(String message) {
    }

    @Override
    public void onPhotoLoaded(String message) {
    }

    @Override
    public void onPhotoLoadError(short code, String message) {
    }

    @Override
    public void onPhotoUpdated(String message) {
    }

    @Override
    public void onPhotoUpdateError(short code, String message) {
    }
}

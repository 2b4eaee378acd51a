package presenter;

import com.google.gson.Gson;

import app.api.ProfilePresenter;
import app.api2.FacultyClient;
import app.callbacks.RefreshListener;
import callback.RegisterView;
import model.vo.FacultyRegistration;
import model.vo.Status;
import view.FacultyRegistrationView;

/**
 * Sends a faculty registration through FacultyClient and tells the view whether the server stored
 * it. Only the registration answers are used; the load and photo callbacks do not occur here. After
 * a success the school's masters are loaded again, as the wizard does on opening, so the view's
 * pages read the new teacher from the local store.
 */
public class RegisterPresenter implements FacultyRegistrationView, RefreshListener {
    private final RegisterView view;
    private int schoolId;
    private String successMessage;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    public void register(FacultyRegistration faculty) {
        schoolId = faculty.getSchoolId();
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
            successMessage = status.getMessage();
            new ProfilePresenter(this).loadSchoolData(schoolId);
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
    public void showLoading() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRefresh() {
        view.onRegisterSuccess(successMessage);
    }

    /** The masters could not be loaded again; the teacher is registered all the same. */
    @Override
    public void showEmpty() {
        view.onRegisterSuccess(successMessage);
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

package app.api;

import com.google.gson.Gson;

import app.api2.RegionService;
import app.api2.UserRemoteSource;
import app.callback.LoginListener;
import app.callback.RecordListener;
import app.callbacks.ExamDataListener;
import model.vo.Address;
import model.vo.EditRegistration;
import model.vo.ProfileImageModel;
import model.vo.Status;
import model.vo.StudentProfile;

/**
 * Presenter for editing a student's profile and photo. Requests go out through UserRemoteSource,
 * city lookups through RegionService, and every reply is parsed here for the view.
 */
public class EditRegistrationPresenter implements RecordListener, LoginListener {

    private final ExamDataListener view;

    public EditRegistrationPresenter(ExamDataListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // As in the other handlers, the start of a request maps to onDismiss on the view.
        view.onDismiss();
    }

    @Override
    public void uploadProfileImage(String id, String type, String photo) {
        new UserRemoteSource(this).updatePhoto(id, type, photo);
    }

    @Override
    public void fetchProfileImage(String id, String type, String schoolId) {
        new UserRemoteSource(this).fetchPhoto(id, type, schoolId);
    }

    @Override
    public void fetchStudentInfo(String id) {
        new UserRemoteSource(this).fetchStudent(id);
    }

    @Override
    public void updateStudentInfo(StudentProfile record) {
        new UserRemoteSource(this).saveStudentProfile(record);
    }

    @Override
    public void fetchCities(String stateId) {
        new RegionService(this).loadRegionById(stateId);
    }

    @Override
    public void onStudentLoaded(String message) {
        view.showLoading();
        EditRegistration registration = new Gson().fromJson(message, EditRegistration.class);
        view.showRegistration(registration);
    }

    @Override
    public void onStudentLoadError(short result, String message) {
        showCodeStatus(result, message);
    }

    /**
     * The photo comes back as a ProfileImageModel. Photo loads send no start signal, so the
     * loading state is left alone.
     */
    @Override
    public void onPhotoLoaded(String message) {
        ProfileImageModel profileImageModel = new Gson().fromJson(message, ProfileImageModel.class);
        view.showClassDetail(profileImageModel);
    }

    // a missing photo is not reported to the view
    @Override
    public void onPhotoLoadError(short result, String message) { }

    @Override
    public void onPhotoUpdated(String message) {
        view.showLoading();
        Status status = new Gson().fromJson(message, Status.class);
        view.showStatusC(status);
    }

    @Override
    public void onPhotoUpdateError(short result, String message) {
        showCodeStatus(result, message);
    }

    @Override
    public void onProfileSaved(String message) {
        view.showLoading();
        Status status = new Gson().fromJson(message, Status.class);
        view.showStatus(status);
    }

    @Override
    public void onProfileSaveError(short result, String message) {
        showCodeStatus(result, message);
    }

    /**
     * City lookups answer here with an Address whose city list goes to the view.
     */
    @Override
    public void onNotice(String message) {
        if (message != null) {
            Address address = new Gson().fromJson(message, Address.class);
            view.showList(address.getCityList());
        }
    }

    // a failed city lookup keeps the cities already shown
    @Override
    public void onStatusChanged(short state, String message) { }

    // RegionService answers a city lookup only through onNotice and onStatusChanged.
    @Override
    public void onPrompt(String message) { }

    @Override
    public void onResult(short state, String message) { }

    @Override
    public void onFailure(String message) { }

    /**
     * A null body only ends the loading state.
     */
    private void showCodeStatus(short code, String message) {
        view.showLoading();
        if (message != null) {
            Status status = new Gson().fromJson(message, Status.class);
            view.showCodeStatus(code, status);
        }
    }
}

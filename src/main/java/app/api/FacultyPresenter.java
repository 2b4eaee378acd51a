package app.api;

import com.google.gson.Gson;

import app.api2.FacultyClient;
import app.api2.RegionService;
import app.callback.LoginListener;
import db.EditView;
import model.vo.Address;
import model.vo.EditRegistration;
import model.vo.FacultyRegistration;
import model.vo.ProfileImageModel;
import model.vo.Status;
import view.FacultyRegistrationView;

/**
 * Presenter of the faculty edit screen. Faculty data and photos go through FacultyClient, city
 * lookups through RegionService; each reply is parsed here for the EditView.
 */
public class FacultyPresenter implements FacultyRegistrationView, LoginListener {

    private final EditView view;

    public FacultyPresenter(EditView view) {
        this.view = view;
    }

    public void getFacultyDetails(int facultyId, int schoolId) {
        new FacultyClient(this).loadFaculty(facultyId, schoolId);
    }

    public void updateFaculty(FacultyRegistration registration) {
        new FacultyClient(this).registerFaculty(registration);
    }

    public void getProfilePhoto(String id, String type, int schoolId) {
        new FacultyClient(this).loadPhoto(id, type, schoolId);
    }

    public void uploadProfilePhoto(String id, String type, String photo) {
        new FacultyClient(this).updatePhoto(id, type, photo);
    }

    public void getCities(String stateId) {
        new RegionService(this).loadRegionById(stateId);
    }

    @Override
    public void onStart() {
        view.showLoadingDialog();
    }

    @Override
    public void onFacultyLoaded(String message) {
        view.hideLoadingDialog();
        view.showEditRegistration(new Gson().fromJson(message, EditRegistration.class));
    }

    @Override
    public void onRegistered(String message) {
        view.hideLoadingDialog();
        view.showSubmitStatus(new Gson().fromJson(message, Status.class));
    }

    @Override
    public void onError(short code, String message) {
        showCodeStatus(code, message);
    }

    @Override
    public void onPhotoLoaded(String message) {
        view.showProfileImage(new Gson().fromJson(message, ProfileImageModel.class));
    }

    // a missing photo is not reported to the view
    @Override
    public void onPhotoLoadError(short code, String message) { }

    @Override
    public void onPhotoUpdated(String message) {
        view.hideLoadingDialog();
        view.onImageUploadResult(new Gson().fromJson(message, Status.class));
    }

    @Override
    public void onPhotoUpdateError(short code, String message) {
        showCodeStatus(code, message);
    }

    /**
     * City lookups answer here with an Address whose city list goes to the view.
     */
    @Override
    public void onNotice(String message) {
        if (message != null) {
            view.showCities(new Gson().fromJson(message, Address.class).getCityList());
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
        view.hideLoadingDialog();
        if (message != null) {
            view.showErrorMessage(code, new Gson().fromJson(message, Status.class));
        }
    }
}

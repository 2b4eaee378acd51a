/*
 * Callbacks that show loading state, form data, state and city lists, submit and upload results,
 * and the profile image. Errors arrive as a short code together with the Status.
 */
package db;

import java.util.List;

import model.vo.EditRegistration;
import model.vo.ProfileImageModel;
import model.vo.Status;

/**
 * The faculty edit screen as FacultyPresenter reports to it.
 */
public interface EditView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showEditRegistration(EditRegistration editRegistration);

    void showStates(List states);

    void showCities(List cities);

    void showSubmitStatus(Status status);

    void showErrorMessage(short errorCode, Status status);

    void showProfileImage(ProfileImageModel profileImage);

    void onImageUploadResult(Status status);
}

package app.view;

import model.vo.Status;

/**
 * Screen that changes the password.
 */
public interface ChangePasswordView {
    void showLoading();
    void hideLoading();
    void showStatus(Status status);
}

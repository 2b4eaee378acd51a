package ui;

import model.vo.Status;

/**
 * Screen that uploads a homework.
 */
public interface HomeworkView {
    void hideLoading();
    void showUploadSuccess(Status status);
    void showUploadError(Status status);
}

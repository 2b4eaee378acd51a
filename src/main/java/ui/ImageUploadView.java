package ui;

import model.vo.Status;

/**
 * Screen that uploads a notice.
 */
public interface ImageUploadView {
    void showLoading();
    void hideLoading();
    void showUploadResult(Status status);
    void showUploadError(Status status);
}

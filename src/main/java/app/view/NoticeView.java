package app.view;

import model.vo.Status;

/**
 * Screen that sends a bulk notice.
 */
public interface NoticeView {
    void showLoading();
    void hideLoading();
    void showStatus(Status status);
    void showErrorStatus(Status status);
}

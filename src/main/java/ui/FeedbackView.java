package ui;

import model.vo.Status;

/**
 * Screen that sends feedback.
 */
public interface FeedbackView {
    void showLoading();
    void hideLoading();
    void showStatusResult(Status status);
}

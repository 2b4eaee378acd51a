package ui;

import model.vo.Status;

/**
 * Screen that applies for leave.
 */
public interface StatusResultView {
    void showLoading();
    void hideLoading();
    void showResult(Status status);
    void showError(Status status);
}

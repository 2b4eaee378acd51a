package ui;

import model.vo.RemarkResponse;

/**
 * Screen that shows the selected child's remarks.
 */
public interface ChildSelectionListener {
    void showLoading();
    void hideLoading();
    void showRemarks(RemarkResponse remarks);
    void showError(String message);
}

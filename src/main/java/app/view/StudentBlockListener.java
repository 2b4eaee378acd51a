package app.view;

import java.util.List;

/**
 * Screen that blocks and unblocks students.
 */
public interface StudentBlockListener {
    void showLoading();
    void hideLoading();
    void showStudentCodes(List studentCodes);
    void showLoadError();
    void showSuccess(String message);
    void showFailure(String message);
}

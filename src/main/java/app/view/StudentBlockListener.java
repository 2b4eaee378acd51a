package app.view;

import java.util.List;

import model.vo.StudentUniqueCode;

/**
 * Screen that blocks and unblocks students.
 */
public interface StudentBlockListener {
    void showLoading();
    void hideLoading();
    void showStudentCodes(List<StudentUniqueCode> studentCodes);
    void showLoadError();
    void showSuccess(String message);
    void showFailure(String message);
}

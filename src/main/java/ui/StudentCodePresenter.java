/*
 * Callbacks for a student-code screen: loading state, a plain failure, the code list, and
 * registration or error outcomes that each carry a UniqueCodeStatus.
 */
package ui;

import java.util.List;
import model.vo.Status;
import model.vo.UniqueCodeStatus;

/**
 * Screen that generates student codes.
 */
public interface StudentCodePresenter {
    void showLoading();
    void hideLoading();
    void showFailure();
    void showStudentCodes(List studentCodes);
    void showStatusError(UniqueCodeStatus status, String message);
    void showRegistrationResult(UniqueCodeStatus status, Status result);
}

/*
 * Callbacks delivering StudentInformation, a Status as error or failure, plus loading and
 * dismissal.
 */
package app.callbacks;

import model.vo.Status;
import model.vo.StudentInformation;

public interface StudentInfoListener
{
    void showLoading();

    void showStatusError(Status errorMessage);

    void showFailure(Status errorMessage);

    void showStudentInfo(StudentInformation studentInformation);

    void onDismiss();
}

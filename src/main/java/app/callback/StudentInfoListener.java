/*
 * Declares six callbacks; int result codes arrive either alone through onCode or with a Status
 * through onCodeStatus.
 */
package app.callback;

import model.vo.Status;
import model.vo.StudentInformation;

public interface StudentInfoListener {
    void onStatusReceived(Status status);
    void onStart();
    void onCodeStatus(int resultCode, Status studentInformationStatus);
    void onTriple(String val1, String val2, String val3);
    void onStudentLoaded(StudentInformation student);
    void onCode(int resultCode);
}

/*
 * Declares four callbacks; onAttemptRecorded passes five Strings and then an int, so only
 * convention fixes the String order.
 */
package app.callback;

import model.vo.OnlineExamResult;
import model.vo.Status;

public interface OnlineExamListener {
    void onResultLoaded(OnlineExamResult result);
    void onStart();
    void onAttemptRecorded(String attemptId, String studentId, String subjectCode, String baseSubjectCode, String status, int attemptCount);
    void onStatus(Status attemptStatus);
}

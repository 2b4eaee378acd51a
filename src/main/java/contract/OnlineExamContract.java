package contract;

/**
 * Server requests made by OnlineExamClient.
 */
public interface OnlineExamContract {
    void loadExamResult(String studentId, String sessionId, String collegeId, String classId, String logId, int highMarkCutoff);
}

/*
 * Declares the requests around starting a test: instructions, validation, and duration, which
 * takes a whole ExamTestInfo instead of separate ids.
 */
package contract;

import model.vo.ExamTestInfo;

/**
 * Server requests made by ExamSessionClient.
 */
public interface ExamService {
    void loadTestInstruction(String studentId, String sessionId, String collegeId, String testId, String logId);
    void validateStudentTest(String studentId, String sessionId, String collegeId, String testId);
    void loadStudentTestDuration(ExamTestInfo testInfo);
}

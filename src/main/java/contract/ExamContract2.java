/*
 * Declares three test-list requests (upcoming, completed and expired), each taking the same
 * student, session, college and class ids.
 */
package contract;

/**
 * Server requests made by ExamApiClient.
 */
public interface ExamContract2 {
    void loadUpcomingTests(String studentId, String sessionId, String collegeId, String classId);
    void loadCompletedTests(String studentId, String sessionId, String collegeId, String classId);
    void loadExpiredTests(String studentId, String sessionId, String collegeId, String classId);
}

/*
 * Declares three fee and receipt requests keyed by string ids, each returning nothing to its
 * caller.
 */
package contract;

/**
 * Server requests made by CourseReceiptClient.
 */
public interface CourseReceiptContract {
    void loadFeesDetails(String collegeId, String studentId, String courseId);
    void loadCourses(String collegeId, String sessionId);
    void downloadReceipt(String schoolId, String studentId);
}

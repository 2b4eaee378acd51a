/*
 * Four request methods, each taking only String parameters and returning nothing, so any result
 * has to reach the caller another way, such as a callback.
 */
package app.api;

/**
 * Server requests made by FileUploadService.
 */
public interface AssignmentService {
    void uploadFile(String orgId, String studentId, String testCheckApi, String option);
    void submitForm(String selectedStudentIds, String assignmentId, String rowNumberId, String groupId, String username, String paperId);
    void submitApplication(String u, String p, String orgId, String userId, String topicIdInt, String uaType);
    void uploadFileWithForm(String schoolId, String assignId, String email, String msg, String ext, String path);
}

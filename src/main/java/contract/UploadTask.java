package contract;

import org.json.JSONObject;

/**
 * Homework upload presenter: the screen hands over the homework and HomeworkUploadService
 * answers here.
 */
public interface UploadTask {
    void uploadHomework(JSONObject payload, String userId, String baseUrl);
    void onUploadSuccess(String message);
    void onUploadError(short code, String message);
}

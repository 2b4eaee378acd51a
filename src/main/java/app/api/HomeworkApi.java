package app.api;

import org.json.JSONObject;

/**
 * Server requests made by HomeworkUploadService.
 */
public interface HomeworkApi {
    void submitHomework(JSONObject json, String choose, String filePath);
}

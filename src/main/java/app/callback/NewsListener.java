/*
 * Declares six callbacks; onStatus and onStatusUpdated both take one Status, and onFileUploaded
 * passes a File after two Strings.
 */
package app.callback;

import java.io.File;

import model.vo.News;
import model.vo.Status;

public interface NewsListener {
    void onNewsLoaded(News news);
    void onStart();
    void onStatus(Status deleteStatus);
    void onMessage(String message);
    void onFileUploaded(String studentId, String examType, File file);
    void onStatusUpdated(Status subExamUpdateStatus);
}

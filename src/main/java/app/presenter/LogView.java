package app.presenter;

/**
 * Bulk notice presenter: the screen uploads a notice and LogService answers here.
 */
public interface LogView {
    void showProgress();
    void uploadLog(String description, String filePath, String fileType);
    void onSuccess(String result);
    void onError(short statusCode, String message);
}

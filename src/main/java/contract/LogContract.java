package contract;

/**
 * Server requests made by LogService.
 */
public interface LogContract {
    void uploadLog(String description, String filePath, String fileType);
}

package app.contract;

import java.io.File;

/**
 * Server requests made by NoticeUploader.
 */
public interface NoticeUploadContract {
    void sendNotice(String sender, String subject, String msg, String date, String school, String receiver, String extra, File file);
}

package contract;

import java.io.File;
import model.vo.Status;

/**
 * Notice upload presenter: the screen hands over the notice and NoticeUploader answers here.
 */
public interface ImageUploadContract {
    void onStart();
    void uploadNotice(String title, String date, String time, String venue, String category, String instructor, String description, File imgBytes);
    void onNoticeCreated(Status status);
    void onNoticeError(short code, String message);
}

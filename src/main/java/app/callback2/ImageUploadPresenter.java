/*
 * Creates a notice with an image file: uploadNotice passes every field unchanged to
 * NoticeUploader, with this presenter as the callback. onNoticeCreated forwards the Status it is
 * given, while onNoticeError builds one from the raw message.
 */
package app.callback2;

import java.io.File;

import model.vo.Status;

import app.api2.NoticeUploader;
import contract.ImageUploadContract;
import ui.ImageUploadView;

public class ImageUploadPresenter implements ImageUploadContract
{

    private final ImageUploadView view;

    public ImageUploadPresenter(ImageUploadView view) {
        this.view = view;
    }
    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void uploadNotice(String title, String date, String time, String venue, String category, String instructor, String description, File imgBytes) {
        NoticeUploader noticeUploader = new NoticeUploader(this);

        noticeUploader.sendNotice(title, date, time, venue, category, instructor, description, imgBytes);
    }

    @Override
    public void onNoticeCreated(Status message) {
        view.hideLoading();
        view.showUploadResult(message);
    }

    @Override
    public void onNoticeError(short code, String message) {
        view.hideLoading();

        // The error code is dropped, and the raw message is shown as it is, flagged with
        // setError(true).
        Status status = new Status();
        status.setMessage(message);
        status.setError(true);
        view.showUploadError(status);
    }
}

/*
 * Uploads homework through HomeworkUploadService, with this presenter as its callback, and turns
 * the reply into a Status for the view. Success bodies are read as Status JSON. Error bodies are
 * read the same way unless they are null or HTML, in which case a fixed message is used.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.Status;

import org.json.JSONObject;

import app.api2.HomeworkUploadService;
import contract.UploadTask;
import ui.HomeworkView;

public class HomeUploadPresenter implements UploadTask {
    private final HomeworkView view;

    public HomeUploadPresenter(HomeworkView view) {
        this.view = view;
    }

    @Override
    public void uploadHomework(JSONObject payload, String userId, String baseUrl) {

        HomeworkUploadService apiClient = new HomeworkUploadService(this);

        apiClient.submitHomework(payload, userId, baseUrl);
    }

    @Override
    public void onUploadSuccess(String message) {
        view.hideLoading();
        Gson gson = new Gson();
        Status status = gson.fromJson(message, Status.class);

        view.showUploadSuccess(status);

    }

    @Override
    public void onUploadError(short code, String message) {
        view.hideLoading();

        Status status;
        // The check is case-sensitive: a body containing "<html>" gets the fixed text, but one
        // with only "<HTML>" is passed to Gson.
        if(message != null){
            // an HTML body is not a JSON status
            if(! message.contains("html") ){
                Gson gson = new Gson();
                status = gson.fromJson(message, Status.class);
            }else {

                status = new Status();
                status.setMessage("Unable to upload home, try selecting less images");

            }
        }else{
            status = new Status();
            status.setMessage("Unable to upload home, try selecting less images");
        }

        view.showUploadError(status);
    }
}

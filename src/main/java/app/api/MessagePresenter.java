package app.api;

import com.google.gson.Gson;

import app.api2.MessageApi;
import app.callback.MessageDetailListener;
import app.callbacks.ActionMessageListener;
import model.vo.MessageDetail;
import model.vo.Status;

/**
 * Sends a broadcast message (with its optional attachment) and reports the server's answer to
 * the screen.
 */
public class MessagePresenter implements MessageDetailListener {

    private final ActionMessageListener view;

    public MessagePresenter(ActionMessageListener view) {
        this.view = view;
    }

    public void sendMessage(MessageDetail messageDetail) {
        new MessageApi(this).sendMessage(messageDetail);
    }

    @Override
    public void onDetailReceived(MessageDetail messageDetail) {
    }

    /** message is the answer's Status as JSON. */
    @Override
    public void onMessage(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    /** message is the error Status as JSON, or empty when no answer came. */
    @Override
    public void onCountMessage(int count, String message) {
        view.hideLoading();
        Status status;
        if (message == null || message.isEmpty()) {
            status = new Status();
            status.setMessage("Unable to send the message, please try again later");
            status.setError(true);
        } else {
            status = new Gson().fromJson(message, Status.class);
        }
        view.showStatusError(status);
    }
}

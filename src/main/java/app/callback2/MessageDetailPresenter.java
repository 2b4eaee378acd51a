package app.callback2;

import com.google.gson.Gson;

import model.vo.MessageDetail;
import model.vo.MessageResponse;
import model.vo.Status;

import app.api2.MessageApi2;
import contract.MessageDetailContract;
import ui.MessageView;

/**
 * The view may be null. Every callback checks first and then returns without touching it, so such
 * replies are dropped.
 */
public class MessageDetailPresenter implements MessageDetailContract {

    private MessageView view;

    public MessageDetailPresenter(MessageView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null)
            view.showLoading();
    }

    @Override
    public void sendMessage(MessageDetail detail) {
        MessageApi2 apiClient = new MessageApi2(this);

        apiClient.send(detail);
    }

    @Override
    public void fetchMessages(int schoolId, int userId) {
        MessageApi2 messageApi2 = new MessageApi2(this);

        messageApi2.fetchMessages(schoolId, userId);
    }

    @Override
    public void fetchMessageDetails(int schoolId, int userId) {
        MessageApi2 messageApi2 = new MessageApi2(this);

        messageApi2.fetchDetails(schoolId, userId);
    }

    /**
     * Delete and status-update replies both go to showStatus. The row index is not used.
     */
    @Override
    public void onDelete(int row, String response) {
       if(view!= null) {
           view.hideLoading();

           Gson gson = new Gson();
           Status status = gson.fromJson(response, Status.class);

           view.showStatus(status);
       }
    }

    /**
     * The details reply is one MessageResponse object, not a bare list.
     */
    @Override
    public void onMessageDetails(String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            MessageResponse messageList = gson.fromJson(response, MessageResponse.class);
            view.showMessageDetails(messageList);
        }
    }

    /**
     * Plain status replies go to showResult, unlike deletes and updates.
     */
    @Override
    public void onStatus(String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            Status status = gson.fromJson(response, Status.class);
            view.showResult(status);
        }
    }

    @Override
    public void onStatusUpdate(int row, String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            Status status = gson.fromJson(response, Status.class);
            view.showStatus(status);
        }
    }

}

/*
 * Sends messages and loads message lists for a school and user, creating a new MessageApi2 with
 * this presenter as the callback for each request. Replies are parsed with Gson: message lists as
 * MessageResponse, and send replies and errors as Status. Each callback checks the view for null
 * first, so a reply that arrives with no view attached does nothing.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.MessageDetail;
import model.vo.MessageResponse;
import model.vo.Status;

import app.api2.MessageApi2;
import contract.MessageDetailContract;
import ui.MessageView;

public class MessageDetailPresenter implements MessageDetailContract {

    private MessageView view;

    public MessageDetailPresenter(MessageView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // This null check matches the callbacks, so starting with no view attached shows nothing.
        if (view != null)
            view.showLoading();
    }

    @Override
    public void sendMessage(MessageDetail detail) {
        MessageApi2 apiClient = new MessageApi2(this);

        apiClient.sendMessage(detail);
    }

    @Override
    public void requestMessages(int schoolId, int userId) {
        // requestMessages and fetchMessages differ only in the client call: loadMessages here,
        // loadConversation in fetchMessages.
        MessageApi2 messageApi2 = new MessageApi2(this);

        messageApi2.loadMessages(schoolId, userId);
    }

    @Override
    public void fetchMessages(int schoolId, int userId) {
        MessageApi2 messageApi2 = new MessageApi2(this);

        messageApi2.loadConversation(schoolId, userId);
    }

    /**
     * Load and send errors both go to showStatus. The row index is not used.
     */
    @Override
    public void onLoadError(int row, String response) {
       if(view!= null) {
           view.hideLoading();

           Gson gson = new Gson();
           // The error body is read as Status JSON, not as plain text.
           Status status = gson.fromJson(response, Status.class);

           view.showStatus(status);
       }
    }

    @Override
    public void onMessagesLoaded(String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            // The body must be a JSON object matching MessageResponse.
            MessageResponse messageList = gson.fromJson(response, MessageResponse.class);
            view.showMessageDetails(messageList);
        }
    }

    /**
     * Sent-message replies go to showResult, unlike errors.
     */
    @Override
    public void onMessageSent(String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            Status status = gson.fromJson(response, Status.class);
            view.showResult(status);
        }
    }

    @Override
    public void onSendError(int row, String response) {
        if(view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            Status status = gson.fromJson(response, Status.class);
            view.showStatus(status);
        }
    }

}

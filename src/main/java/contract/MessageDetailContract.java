package contract;

import model.vo.MessageDetail;

/**
 * Message presenter: the screen sends and loads messages and MessageApi2 answers here.
 */
public interface MessageDetailContract {
    void onStart();
    void sendMessage(MessageDetail detail);
    void requestMessages(int schoolId, int userId);
    void fetchMessages(int schoolId, int userId);
    void onMessagesLoaded(String response);
    void onLoadError(int code, String response);
    void onMessageSent(String response);
    void onSendError(int code, String response);
}

package ui;

import model.vo.MessageResponse;
import model.vo.Status;

/**
 * Screen that sends and lists messages.
 */
public interface MessageView {
    void showLoading();
    void hideLoading();
    void showStatus(Status status);
    void showMessageDetails(MessageResponse messages);
    void showResult(Status status);
}

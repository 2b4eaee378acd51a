package ui;

import model.vo.MessageResponse;

/**
 * Screen that lists received messages.
 */
public interface MessageView2 {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showMessageResponse(MessageResponse response);
}

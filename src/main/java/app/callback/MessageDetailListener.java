/*
 * Declares three callbacks, one of which pairs an int count with a message.
 */
package app.callback;

import model.vo.MessageDetail;

public interface MessageDetailListener {
    void onDetailReceived(MessageDetail messageDetail);
    void onCountMessage(int count, String message);
    void onMessage(String message);
}

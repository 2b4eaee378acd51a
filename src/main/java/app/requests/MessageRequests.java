/*
 * Lists a user's messages, loads one conversation and sends a MessageDetail.
 */
package app.requests;

import model.vo.MessageDetail;

/**
 * Server requests made by MessageApi2.
 */
public interface MessageRequests {
    void loadMessages(int userId, int userType);
    /**
     * Recipient id first, then sender.
     */
    void loadConversation(int to, int from);
    void sendMessage(MessageDetail messageDetail);
}

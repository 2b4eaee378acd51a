package service;

import model.vo.MessageDetail;

/**
 * Server requests made by MessageApi.
 */
public interface MessageService {
    void sendMessage(MessageDetail details);
}

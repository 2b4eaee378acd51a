package service;

/**
 * Server requests made by MessageFetchApi.
 */
public interface MessageFetchService {
    void fetchMessage(int messageId);
}

package app.handler;

import model.vo.Status;

/**
 * Receives the status of an event activation.
 */
public interface ExamActionHandler {
    void handleStatus(Status status);
}

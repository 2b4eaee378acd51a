/*
 * Declares four callbacks, reporting an int count or a short status code with its message.
 */
package app.callback;

public interface ExamTimerListener {
    void onStart();
    void onMessage(String message);
    void onCount(int index);
    void onStatusCode(short code, String message);
}

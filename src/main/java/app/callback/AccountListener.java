/*
 * Declares four callbacks: a start signal, a message, a warning, or a short status code with its
 * message.
 */
package app.callback;

public interface AccountListener {
    void onStart();
    void onMessage(String message);
    void onWarning(String message);
    void onStatusCode(short status, String message);
}

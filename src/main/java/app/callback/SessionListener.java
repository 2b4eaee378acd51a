/*
 * Declares four callbacks; here the status code is an int, not a short.
 */
package app.callback;

public interface SessionListener {
    void onStart();
    void onCode(int status, String message);
    void onIndex(int index);
    void onMessage(String message);
}

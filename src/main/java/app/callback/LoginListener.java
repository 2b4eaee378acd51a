/*
 * Declares six callbacks; onStatusChanged and onResult share the short-and-String shape, so only
 * the method separates them.
 */
package app.callback;

public interface LoginListener {
    void onStart();
    void onStatusChanged(short state, String message);
    void onPrompt(String message);
    void onResult(short state, String message);
    void onNotice(String message);
    void onFailure(String message);
}

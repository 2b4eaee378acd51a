/*
 * Declares four callbacks; a status arrives either as a String code or as a short code.
 */
package app.callback;

public interface ResultListener {
    void onStart();
    void onMessage(String message);
    void onPair(String code, String message);
    void onStatusCode(short code, String message);
}

/*
 * Declares three callbacks: a start signal, a message, or a short status code.
 */
package app.callback;

public interface TokenListener {
    void onStart();
    void onMessage(String message);
    void onStatusCode(short status, String message);
}

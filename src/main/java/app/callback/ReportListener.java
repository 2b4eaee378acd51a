/*
 * Declares three callbacks, with no onStart, that carry Strings or a short code.
 */
package app.callback;

public interface ReportListener {
    void onTriple(String status, String message, String extra);
    void onStatusCode(short resultCode, String message);
    void onMessage(String message);
}

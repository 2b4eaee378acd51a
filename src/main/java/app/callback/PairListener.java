/*
 * Declares nine callbacks; onPair and onPairUpdated share one two-String shape, and three take a
 * lone String, so only the method called separates them.
 */
package app.callback;

public interface PairListener {
    void onStart();
    void onTriple(String status, String message, String extra);
    void onResponse(okhttp3.ResponseBody response);
    void onPair(String status, String message);
    void onPairUpdated(String status, String message);
    void onMessage(String message);
    void onWarning(String message);
    void onNotice(String message);
    void onCodeIndex(int index, String message);
}

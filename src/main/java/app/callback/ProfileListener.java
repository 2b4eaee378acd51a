/*
 * Declares eleven callbacks. Four take a lone String, two take a short code with a message, and
 * four pass two to four positional Strings, so within each group only the method name tells cases
 * apart.
 */
package app.callback;

public interface ProfileListener {
    void onStart();
    void onError(String message);
    void onWarning(String message);
    void onResult(String rollNo, String firstName, String lastName, String input);
    void onStatusChanged(short resultCode, String message);
    void onMessage(String message);
    void onTripleResult(String param1, String param2, String param3);
    void onPairResult(String param1, String param2);
    void onInfo(String message);
    void onQuadResult(String param1, String param2, String param3, String param4);
    void onCodeChanged(short resultCode, String message);
}

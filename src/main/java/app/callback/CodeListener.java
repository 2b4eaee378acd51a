/*
 * Declares four callbacks that mix a String triple, a plain message and an int index paired with a
 * message.
 */
package app.callback;

public interface CodeListener {
    void onStart();
    void onTriple(String status, String message, String extra);
    void onMessage(String message);
    void onCodeIndex(int index, String message);
}

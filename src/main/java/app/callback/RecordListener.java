package app.callback;

import model.vo.StudentProfile;

/**
 * All fourteen methods are abstract. Several share the same signature and differ only by name.
 */
public interface RecordListener {
    void onStart();
    void onTriple(String val1, String val2, String val3);
    void onMessage(String message);
    /**
     * onStatusChanged, onStatusUpdated, onCode and onCodeChanged all take a short and a String.
     * Choosing the wrong one compiles without error.
     */
    void onStatusChanged(short result, String message);
    void onStatusUpdated(short result, String message);
    void onWarning(String message);
    void onNotice2(String message);
    void onInfo(String message);
    void onAlert(String message);
    void onCode(short result, String message);
    void onCodeChanged(short result, String message);
    /**
     * This has the same three-String shape as onTriple, so argument order and method choice rely
     * on convention alone.
     */
    void onRecordUpdated(String val1, String val2, String val3);
    void onFailure2(String message);
    void onRecordLoaded(StudentProfile record);
}

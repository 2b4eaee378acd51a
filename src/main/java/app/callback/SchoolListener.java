/*
 * Declares seven callbacks; onMessage, onError and onNotice3 each take one String, and
 * onFiveStrings passes five positional Strings.
 */
package app.callback;

import model.vo.School;

public interface SchoolListener {
    void onStart();
    void onFiveStrings(String val1, String val2, String val3, String val4, String val5);
    void onMessage(String message);
    void onError(String message);
    void onSchoolLoaded(School school);
    void onNotice3(String message);
    void onCode(short resultCode, String message);
}

/*
 * Declares six callbacks; onError, onWarning and onInfo each take one String, so only the method
 * chosen separates them.
 */
package app.callback;

import model.vo.StudentRegistration;

public interface StudentRegistrationListener {
    void onStart();
    void onError(String message);
    void onWarning(String message);
    void onInfo(String message);
    void onStatusChanged(short state, String message);
    void onRegistrationSaved(StudentRegistration registration);
}

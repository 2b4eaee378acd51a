/*
 * Declares six callbacks; onMessage, onError and onWarning each take one String, so only the
 * method chosen tells them apart.
 */
package app.callback;

import model.vo.FacultyRegistration;

public interface FacultyRegistrationListener {
    void onStart();
    void onMessage(String message);
    void onError(String message);
    void onStatusChanged(short code, String message);
    void onWarning(String message);
    void onRegistrationLoaded(FacultyRegistration registration);
}

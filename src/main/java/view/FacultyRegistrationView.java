/*
 * Callbacks for faculty requests: onStart first, then a success message or an error with a short
 * code, for loading, registering, and the photo's load and update.
 */
package view;

/**
 * Receives FacultyClient's answers.
 */
public interface FacultyRegistrationView {
    void onStart();
    void onFacultyLoaded(String message);
    void onRegistered(String message);
    void onError(short code, String message);
    void onPhotoLoaded(String message);
    void onPhotoLoadError(short code, String message);
    void onPhotoUpdated(String message);
    void onPhotoUpdateError(short code, String message);
}

package app.callback;

import model.vo.StudentProfile;

/**
 * All fourteen methods are abstract. Several share the same signature and differ only by name.
 */
public interface RecordListener {
    void onStart();
    void uploadProfileImage(String id, String type, String photo);
    void fetchStudentInfo(String id);
    /**
     * onPhotoUpdateError, onPhotoLoadError, onProfileSaveError and onStudentLoadError all take a
     * short and a String. Choosing the wrong one compiles without error.
     */
    void onPhotoUpdateError(short result, String message);
    void onPhotoLoadError(short result, String message);
    void fetchCities(String stateId);
    void onPhotoUpdated(String message);
    void onPhotoLoaded(String message);
    void onProfileSaved(String message);
    void onProfileSaveError(short result, String message);
    void onStudentLoadError(short result, String message);
    /**
     * This has the same three-String shape as uploadProfileImage, so argument order and method
     * choice rely on convention alone.
     */
    void fetchProfileImage(String id, String type, String schoolId);
    void onStudentLoaded(String message);
    void updateStudentInfo(StudentProfile record);
}

/*
 * Declares photo update and fetch by id and type, saving a StudentProfile, and fetching a student.
 */
package app.contract;

import model.vo.StudentProfile;

/**
 * Server requests made by UserRemoteSource.
 */
public interface UserContract {
    void updatePhoto(String id, String type, String photo);
    void fetchPhoto(String id, String type, String schoolId);
    void saveStudentProfile(StudentProfile student);
    void fetchStudent(String id);
}

/*
 * Declares faculty requests: loading the list, registering from a FacultyRegistration, and reading
 * or replacing a photo by id.
 */
package contract;

import model.vo.FacultyRegistration;

/**
 * Server requests made by FacultyClient.
 */
public interface FacultyContract {
    void loadFaculty(int navigationId, int schoolId);
    void registerFaculty(FacultyRegistration registration);
    void loadPhoto(String studentId, String type, int schoolId);
    void updatePhoto(String id, String url, String image);
}

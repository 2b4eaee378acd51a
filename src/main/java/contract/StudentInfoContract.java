/*
 * Declares two student requests, and each passes a raw LinkedHashMap along with the student id.
 */
package contract;

import java.util.LinkedHashMap;

/**
 * Server requests made by StudentInfoClient.
 */
public interface StudentInfoContract {
    void updatePhoto(LinkedHashMap map, String studentId, String base64Image, String fileExtension);
    void loadStudentInfo(LinkedHashMap map, int studentId);
}

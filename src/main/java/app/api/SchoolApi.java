/*
 * Declares six school requests. Ids are ints for the user's school and strings for the others.
 */
package app.api;

import model.vo.AttendanceNotTakenRequest;

/**
 * Server requests made by SchoolDataService.
 */
public interface SchoolApi {
    /**
     * Takes both the school id and the selected school's id.
     */
    void loadUserSchool(int schoolId, int selectedSchoolId);
    void saveRecord(AttendanceNotTakenRequest attendanceNotTakenRequest);
    void fetchSchoolRecord(String schoolId);
    void fetchSchoolInfo(String schoolId);
    void fetchSchoolData(String schoolId);
    void fetchAttendanceByDate(String orgId, String personId);
}

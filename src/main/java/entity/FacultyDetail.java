/*
 * Holds one faculty member of a school as a Realm-stored object: id, name, school and an active
 * flag. The flag is read through isActive and written through setActive.
 */
package entity;

import io.realm.RealmObject;

/**
 * A faculty (teacher) of a school with its active flag.
 */
public class FacultyDetail extends RealmObject {
    private int schoolId;
    private int facultyId;
    private String facultyName;
    private boolean isActive;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Writes the isActive field. The parameter name drops the "is" prefix.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}

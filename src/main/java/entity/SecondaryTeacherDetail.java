/*
 * Holds one teacher available as a secondary class teacher, as a Realm-stored object. Only the
 * faculty id and name can be read back.
 */
package entity;

import io.realm.RealmObject;

/**
 * A teacher who can be allotted as a class's secondary teacher.
 */
public class SecondaryTeacherDetail extends RealmObject {
    private int schoolId;
    private int facultyId;
    private String facultyName;
    private boolean isActive;

    public int getFacultyId() {
        return facultyId;
    }

    /**
     * Returns the facultyName field under the name getTeacherName.
     */
    public String getTeacherName() {
        return facultyName;
    }

    /**
     * Written only. No getter reads isActive here.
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

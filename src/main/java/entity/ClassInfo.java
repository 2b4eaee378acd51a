/*
 * Holds one class teacher allotment as a Realm-stored object. It pairs a class and a division, by
 * id and name, with a primary faculty and a secondary faculty. Every stored field is written
 * through a setter. Getters cover the allotment id, the class and division fields, the primary
 * faculty, and the secondary faculty id. schoolId, active and the secondary faculty name can be
 * set but are not read back here. The removed marker is the only field kept outside storage.
 */
package entity;

import io.realm.RealmObject;

/**
 * A class teacher allotment: the faculty (and secondary faculty) given to a division of a class.
 */
public class ClassInfo extends RealmObject {
    private int allottedId;
    private int schoolId;
    private int classId;
    private String className;
    private int divId;
    private String divName;
    private int facultyId;
    private String facultyName;
    /**
     * Kept as text, unlike the int facultyId, so comparing the primary and secondary faculty ids
     * needs a conversion first.
     */
    private String secondaryFacultyId;
    private String secondaryFacultyName;
    /**
     * An int rather than a boolean. Nothing here gives it meaning beyond the value setActive
     * stores.
     */
    private int active;
    /**
     * "Yes" when the class teacher screen has unticked this allotment; null otherwise. Neither
     * sent nor stored.
     */
    private transient String removed;

    public int getAllottedId() {
        return allottedId;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getSecondaryFacultyId() {
        return secondaryFacultyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAllottedId(int allottedId) {
        this.allottedId = allottedId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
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

    public void setSecondaryFacultyId(String secondaryFacultyId) {
        this.secondaryFacultyId = secondaryFacultyId;
    }

    public void setSecondaryFacultyName(String secondaryFacultyName) {
        this.secondaryFacultyName = secondaryFacultyName;
    }

    public String getRemoved() {
        return removed;
    }

    /**
     * Only the class teacher screen's untick marker changes here. The stored allotment fields are
     * left as they are.
     */
    public void setRemoved(String removed) {
        this.removed = removed;
    }
}

/*
 * Holds one division of a class as a Realm-stored object. It carries the class, school, medium and
 * class teacher, plus a boolean in-use status and a transient check-box state. The two status
 * values share accessor names, so the overload and return type decide which one is touched.
 * isStatus and setStatus(boolean) work on the stored flag. getStatus and setStatus(String) work on
 * checkState. divStrength, facultyId and facultyName are only written here.
 */
package entity;

import io.realm.RealmObject;

/**
 * A division (section) of a class, with its class teacher and whether it is in use.
 */
public class Division extends RealmObject {
    private int divId;
    private String divName;
    private int classId;
    private String className;
    private int schoolId;
    /**
     * Stored in-use flag. It is reached only through isStatus and setStatus(boolean), never
     * through getStatus.
     */
    private boolean status;
    private int facultyId;
    private String facultyName;
    private int divStrength;
    private int mediumId;
    private String mediumName;
    /**
     * The section screen's last box state for this division, "checked" or "unchecked"; null until
     * the box is touched. Neither sent nor stored.
     */
    private transient String checkState;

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

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    /**
     * Returns the stored boolean. Its String-returning counterpart is getStatus.
     */
    public boolean isStatus() {
        return status;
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

    public void setDivStrength(int divStrength) {
        this.divStrength = divStrength;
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

    /**
     * A boolean argument picks this overload and writes the stored flag. Passing a String writes
     * checkState instead.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    /**
     * Despite the name, this returns the transient checkState, not the stored status flag. It is
     * null until setStatus(String) is called.
     */
    public String getStatus() {
        return checkState;
    }

    /**
     * Overload of setStatus(boolean). A String argument, including null, lands here and changes
     * only the screen-side state.
     */
    public void setStatus(String checkState) {
        this.checkState = checkState;
    }
}

/*
 * Holds one subject teacher allotment as a Realm-stored object: class, division, subject and
 * medium, the faculty teaching it, and per-row state for the allotment screen. Most accessors use
 * the field names, but two pairs are renamed: status is read through getAssignedStatus, and subId
 * through getSubjectId and setSubjectId. schoolId and description are only written here. extra is
 * only read.
 */
package entity;

import io.realm.RealmObject;

/**
 * A subject teacher allotment: the faculty teaching a subject to a division of a class.
 */
public class ClassInfo3 extends RealmObject {
    private int tcsId;
    private int schoolId;
    private int classId;
    private String className;
    private int divId;
    private String divName;
    private int subId;
    private String subjectName;
    private int mediumId;
    private int facultyId;
    private String facultyName;
    private String description;
    // 0 while the division has no teacher for the subject
    private int status;
    // "" or "Yes" while the row's check box is being changed on the allotment screen
    private String statusFlag;
    /**
     * Has a getter but no setter here. A new object holds Java's default of 0 until the stored
     * record fills it.
     */
    private int extra;

    /**
     * Reads status under another name. setStatus writes the same field.
     */
    public int getAssignedStatus() {
        return status;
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

    /**
     * The only read path for extra. Nothing in this class ever assigns it.
     */
    public int getExtra() {
        return extra;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public int getMediumId() {
        return mediumId;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    /**
     * Both accessors map subjectId onto the subId field, so storage and queries see subId.
     */
    public int getSubjectId() {
        return subId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTcsId() {
        return tcsId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Written only. The class has no getter for description.
     */
    public void setDescription(String description) {
        this.description = description;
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

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setSubjectId(int subjectId) {
        this.subId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTcsId(int tcsId) {
        this.tcsId = tcsId;
    }
}

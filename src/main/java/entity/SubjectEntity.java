package entity;

import io.realm.RealmObject;

/**
 * A subject of a class and medium. classId is kept as text, as the server sends it.
 */
public class SubjectEntity extends RealmObject {
    private int schoolId;
    private int subjectId;
    private String subjectCode;
    private String subjectName;
    // true once the subject is assigned to its class
    private boolean status;
    private String classId;
    private String className;
    private int mediumId;
    private String mediumName;
    // ticked on the subject master screen, not yet sent
    private boolean selected;

    public String getSubjectCode() {
        return subjectCode;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isAssigned() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}

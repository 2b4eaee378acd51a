/*
 * Holds one subject type of a school as a Realm-stored object. The id and name are text and are
 * read back through getTypeId and getTypeName.
 */
package entity;

import io.realm.RealmObject;

/**
 * A subject (exam) type of a school.
 */
public class ReportEntity extends RealmObject {
    private int schoolId;
    private String subjectTypeId;
    private String subjectTypeName;

    public String getTypeId() {
        return subjectTypeId;
    }

    public String getTypeName() {
        return subjectTypeName;
    }

    /**
     * Written only. The class has no getter for schoolId.
     */
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }
}

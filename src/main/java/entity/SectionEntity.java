/*
 * Holds one section of a class as a Realm-stored object, keyed by school, class and division ids
 * with a text code and name. The class has setters only, so values are read back through Realm
 * queries or other accessors.
 */
package entity;

import io.realm.RealmObject;

/**
 * A section added to a class from the section dialog.
 */
public class SectionEntity extends RealmObject {
    private int schoolId;
    private int classId;
    private int divisionId;
    private String sectionCode;
    private String sectionName;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}

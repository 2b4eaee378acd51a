/*
 * Holds one school class as a Realm-stored object: its numeric id, its name and the id of its
 * school. Each field is written by a setter and read by a getter.
 */
package entity;

import io.realm.RealmObject;

/**
 * A class of a school, added from the class master screen.
 */
public class ClassEntity extends RealmObject {
    private int classId;
    private String className;
    private int schoolId;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}

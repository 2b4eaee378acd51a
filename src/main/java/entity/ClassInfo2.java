package entity;

import io.realm.RealmObject;

/**
 * A grade (class) of a school as sent by the server's class list.
 */
public class ClassInfo2 extends RealmObject {
    private int classId;
    private String className;
    private int schoolId;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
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

package model.vo;

public class ClassInfo {
    /**
     * Ids are int and default to 0, so an unset id cannot be told from a real id of 0.
     */
    @q5.c_2(value = "SchoolId")
    private int schoolId;
    @q5.c_2(value = "ClassId")
    private int classId;
    @q5.c_2(value = "ClassName")
    private String className;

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

package model.vo;

/**
 * Ids are int, defaulting to 0; no setters exist.
 */
public class ClassSummary {
    @q5.c_2("SchoolId")
    private int schoolId;

    @q5.c_2("ClassId")
    private int classId;

    @q5.c_2("ClassName")
    private String className;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}

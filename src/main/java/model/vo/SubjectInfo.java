package model.vo;

/**
 * Subject id kept as String; read-only, both fields start null.
 */
public class SubjectInfo {
    @q5.c_2(value = "SubjectId")
    private String subjectId;
    @q5.c_2(value = "SubjectName")
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}

package model.vo;

public class ExamInfo2 {
    @q5.c_2(value = "ClassExamId")
    private String classExamId;
    @q5.c_2(value = "SubExam")
    private String subExam;
    @q5.c_2(value = "ClassSubExamId")
    private String classSubExamId;
    @q5.c_2(value = "ExamName")
    private String examName;
    /**
     * Only field without an annotation; starts false and changes only through setEnabled, the sole
     * setter here.
     */
    private boolean enabled;

    public String getClassExamId() {
        return classExamId;
    }

    public String getClassSubExamId() {
        return classSubExamId;
    }

    public String getExamName() {
        return examName;
    }

    public String getSubExam() {
        return subExam;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}

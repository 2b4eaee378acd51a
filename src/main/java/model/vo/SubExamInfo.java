package model.vo;

/**
 * Sub-exam id as String; no setters, both fields start null.
 */
public class SubExamInfo {
    @q5.c_2(value = "SubExamId")
    private String subExamId;
    @q5.c_2(value = "SubExamName")
    private String subExamName;

    public String getSubExamId() {
        return subExamId;
    }

    public String getSubExamName() {
        return subExamName;
    }
}

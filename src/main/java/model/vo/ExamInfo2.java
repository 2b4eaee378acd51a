/*
 * One exam and sub-exam pair read by Gson, with every id kept as a string.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamInfo2 {
    @SerializedName(value = "ClassExamId")
    private String classExamId;
    @SerializedName(value = "SubExam")
    private String subExam;
    @SerializedName(value = "ClassSubExamId")
    private String classSubExamId;
    @SerializedName(value = "ExamName")
    private String examName;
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

/*
 * Extends Status with an exam status and remarks, both Strings that stay null when their keys are
 * missing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamStatus extends Status {
    @SerializedName("ExamStatus")
    private String examStatus;
    @SerializedName("Remarks")
    private String remarks;


    public ExamStatus() {
    }

    public String getExamStatus() {
        return examStatus;
    }

    public String getRemarks() {
        return remarks;
    }
}

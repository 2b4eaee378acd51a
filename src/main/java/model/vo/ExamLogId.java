/*
 * Extends Status with an exam log id kept as a String and an IsErrorInService flag, both read only
 * through getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamLogId extends Status {

    @SerializedName("ExamLogId")
    private String examLogId;
    @SerializedName("IsErrorInService")
    private boolean isErrorInService;

    public ExamLogId() {
    }

    public String getExamLogId() {
        return examLogId;
    }

    public boolean isErrorInService() {
        return isErrorInService;
    }
}

/*
 * Extends Status with the exam result summary that Gson reads from the "ExamResult" key.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class OnlineExamResult extends Status {
    @SerializedName("ExamResult")
    private ExamResultSummary onlineExamResultDetails;

    public ExamResultSummary getOnlineExamResultDetails() {
        return onlineExamResultDetails;
    }
}

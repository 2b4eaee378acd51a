/*
 * Extends Status with the AnswerUploadDetails object, which Gson parses into an AnswerImageInfo
 * that the getter returns as stored.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class CheckAnsFileUpload extends Status {
    @SerializedName("AnswerUploadDetails")
    private AnswerImageInfo CheckAnsUploadDetails;

    public CheckAnsFileUpload() {
    }

    public AnswerImageInfo getCheckAnsUploadDetails() {
        return CheckAnsUploadDetails;
    }
}

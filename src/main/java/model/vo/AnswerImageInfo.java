/*
 * Holds an answer image reference and its text, which Gson reads from the keys AnswerImage and
 * AnswerImageText; neither has a setter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class AnswerImageInfo {

    @SerializedName(value = "AnswerImage")
    private String answerImage;
    @SerializedName(value = "AnswerImageText")
    private String answerImageText;

    public String getAnswerImage() {
        return answerImage;
    }

    public String getAnswerImageText() {
        return answerImageText;
    }
}

/*
 * Extends Status with question statistics read from the "TestQuestionPaperPreview" key, left null
 * when that key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class QuestionPaperReview extends Status {

    @SerializedName("TestQuestionPaperPreview")
    private QuestionStatistics questionsPaperReviewDetails;

    public QuestionStatistics getQuestionsPaperReviewDetails() {
        return questionsPaperReviewDetails;
    }
}

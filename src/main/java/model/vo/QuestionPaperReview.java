package model.vo;

import q5.c_2;

/**
 * Carries one preview object with only a getter and no setter.
 */
public class QuestionPaperReview extends Status {

    @c_2("TestQuestionPaperPreview")
    private QuestionStatistics questionsPaperReviewDetails;

    public QuestionStatistics getQuestionsPaperReviewDetails() {
        return questionsPaperReviewDetails;
    }
}

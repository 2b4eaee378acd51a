/*
 * Counts of total, answered, mark-for-review, skipped and unanswered questions, each kept as the
 * server's string and exposed read-only.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class QuestionStatistics {

    /**
     * Because the counts are strings, they must be parsed before any sum or comparison; a missing
     * key leaves its getter returning null.
     */
    @SerializedName("Total_Questions")
    private String  totalQuestions;
    @SerializedName("Answered_Question")
    private String answeredQuestions;
    @SerializedName("MarkReview_Question")
    private String markReviewQuestions;
    @SerializedName("Skipped_Question")
    private String skippedQuestions;
    @SerializedName("UnAnswered_Question")
    private String unansweredQuestions;

    public String getAnsweredQuestions() {
        return answeredQuestions;
    }

    public String getMarkReviewQuestions() {
        return markReviewQuestions;
    }

    public String getSkippedQuestions() {
        return skippedQuestions;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getUnansweredQuestions() {
        return unansweredQuestions;
    }
}

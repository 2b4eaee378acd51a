/*
 * Summarises one student's result for an exam subject: question counts, correct and wrong answers,
 * score, and whether the result is published. Every count and the score arrive as strings, so
 * callers must parse them before comparing or adding them.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamResultSummary {

    @SerializedName("Total_Questions")
    private String totalQuestions;
     /**
      * The annotations use the server's exact key spelling, including underscores and upper case.
      * Gson matches keys case-sensitively and skips unknown ones, so a changed key leaves the
      * field null without any error.
      */
     @SerializedName("Answered_Question")
    private String answeredQuestions;
     @SerializedName("UnAnswered_Question")
    private String unansweredQuestions;
     @SerializedName("CORRECT_ANS")
    private String correctAns;
     @SerializedName("WRONG_ANS")
    private String wrongAns;
     @SerializedName("Score")
    private String score;
     @SerializedName("SubjectName")
    private String subjectName;
     @SerializedName("StudentName")
    private String studentName;
     @SerializedName("TotalMarks")
    private String totalMarks;
     @SerializedName("ExamName")
    private String examName;
     @SerializedName("IsPublished")
    private boolean published;

    public String getAnsweredQuestions() {
        return answeredQuestions;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public String getExamName() {
        return examName;
    }

    public String getScore() {
        return score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getUnansweredQuestions() {
        return unansweredQuestions;
    }

    public String getWrongAns() {
        return wrongAns;
    }

    public boolean isPublished() {
        return published;
    }

}

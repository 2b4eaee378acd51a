/*
 * Extends Status with three lists of StudExamData for completed, expired and upcoming tests, each
 * taken from its own key. A list whose key is missing stays null rather than empty, so iterating
 * it without a null check throws a NullPointerException.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExamData extends Status {

    @SerializedName("CompletedTestList")
    private List<StudExamData> completedExam;
    @SerializedName("ExpiredTestList")
    private List<StudExamData> expiredExam;
    @SerializedName("UpcomingTestList")
    private List<StudExamData> upcomingExam;

    public ExamData(){

    }

    public List<StudExamData> getCompletedExam() {
        return completedExam;
    }

    public List<StudExamData> getExpiredExam() {
        return expiredExam;
    }

    public List<StudExamData> getUpcomingExam() {
        return upcomingExam;
    }
}

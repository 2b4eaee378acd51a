/*
 * Extends Status with two question lists read by Gson: "GetAllExamQuestion" fills
 * questionsDataList and "DescriptiveQuestionList" fills descriptiveQuestionList, and each stays
 * null if its key is absent.
 */
package model.vo;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Questions extends Status {
    @SerializedName("GetAllExamQuestion")
    List<QuestionItem> questionsDataList;

    @SerializedName("DescriptiveQuestionList")
    List<QuestionItem> descriptiveQuestionList;

    public List<QuestionItem> getDescriptiveQuestionList() {
        return descriptiveQuestionList;
    }

    public List<QuestionItem> getQuestionsDataList() {
        return questionsDataList;
    }
}

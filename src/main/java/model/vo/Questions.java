package model.vo;

import java.util.List;
import q5.c_2;

/**
 * Both getters return the held lists themselves, so changes made by callers show up here.
 */
public class Questions extends Status {
    @c_2("GetAllExamQuestion")
    List<QuestionItem> questionsDataList;

    @c_2("DescriptiveQuestionList")
    List<QuestionItem> descriptiveQuestionList;

    public List<QuestionItem> getDescriptiveQuestionList() {
        return descriptiveQuestionList;
    }

    public List<QuestionItem> getQuestionsDataList() {
        return questionsDataList;
    }
}

/*
 * Response body for exam-report lookups. It adds section, class, session, term exam, class exam,
 * exam type, sub-exam and result-format data to whatever Status carries. Gson fills the fields
 * from the matching JSON keys, and the class exposes only getters. A list whose key is missing
 * stays null rather than empty, so callers must check before iterating.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubExamReportResponse extends Status {
    /**
     * Declared as a String, unlike the other lists, so this key's JSON value must be a string or
     * null; an array here makes Gson fail the parse. The same holds for SubExamDetailsList.
     */
    @SerializedName("ExamSectionList")
    String ExamSectionList;

    @SerializedName("ExamClassList")
    List<ExamClassInfo> examClassList;

    @SerializedName("ExamSessionList")
    List<ExamSessionInfo> examSessionList;

    @SerializedName("TermexamList")
    List<ExamInfo> termExamList;

    @SerializedName("ClassExamList")
    List<ClassExam> classExamList;

    @SerializedName("ExamTypeList")
    List<ExamType> examTypeList;

    @SerializedName("SubExamList")
    List<SubExamInfo> subExamList;

    @SerializedName("SubExamDetailsList")
    String SubExamDetailsList;

    @SerializedName("ExamResultFormatList")
    List<ExamResultFormat> examResultFormatList;

    public List<ClassExam> getClassExamList() {
        return classExamList;
    }

    public List<ExamClassInfo> getExamClassList() {
        return examClassList;
    }

    public List<ExamResultFormat> getExamResultFormatList() {
        return examResultFormatList;
    }

    public String getExamSectionList() {
        return ExamSectionList;
    }

    public List<ExamSessionInfo> getExamSessionList() {
        return examSessionList;
    }

    public List<ExamType> getExamTypeList() {
        return examTypeList;
    }

    public String getSubExamDetailsList() {
        return SubExamDetailsList;
    }

    public List<SubExamInfo> getSubExamList() {
        return subExamList;
    }

    public List<ExamInfo> getTermExamList() {
        return termExamList;
    }
}

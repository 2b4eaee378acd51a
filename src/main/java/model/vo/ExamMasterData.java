/*
 * Gson-mapped bundle of the four exam lookup lists: classes, sessions, sections and result
 * formats, each under its own key. A key absent from the JSON leaves that list null.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Contains master data for exams
public class ExamMasterData {
    @SerializedName(value = "ExamClassList")
    List<ExamClassInfo> examClasses;

    @SerializedName(value = "ExamSessionList")
    List<ExamSessionInfo> examSessions;

    @SerializedName(value = "ExamSectionList")
    List<ExamSectionInfo> examSections;

    @SerializedName(value = "ExamResultFormatList")
    List<ExamResultFormat> examResultFormats;

    /**
     * The getters return a raw List, so callers cast each element to its type.
     */
    public List getExamClasses() {
        return examClasses;
    }

    public List getExamSections() {
        return examSections;
    }

    public List getExamResultFormats() {
        return examResultFormats;
    }

    public List getExamSessions() {
        return examSessions;
    }
}

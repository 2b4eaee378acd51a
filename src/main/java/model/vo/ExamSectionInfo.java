/*
 * Gson-mapped exam section with a string id and name, exposed through read-only getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamSectionInfo {
    @SerializedName(value = "ExamSectionId")
    String examSectionId;

    @SerializedName(value = "ExamSectionName")
    String examSectionName;

    public String getExamSectionId() {
        return examSectionId;
    }

    public String getExamSectionName() {
        return examSectionName;
    }
}

/*
 * Gson-mapped exam result format holding a string id and a display name, read only through the two
 * getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents exam result format information
public class ExamResultFormat  {

    @SerializedName(value = "ExamResultFormatId")
    String examResultFormatId;

    @SerializedName(value = "ExamResultFormatName")
    String examResultFormatName;

    public String getExamResultFormatId() {
        return examResultFormatId;
    }

    public String getExamResultFormatName() {
        return examResultFormatName;
    }
}

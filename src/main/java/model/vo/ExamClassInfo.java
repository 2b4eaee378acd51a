/*
 * Gson-mapped exam class with a string id and name. Gson sets the package-private fields directly,
 * and the getters only read them.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents exam class information
public class ExamClassInfo {

    @SerializedName(value = "ExamClassId")
    String examClassId;

    @SerializedName(value = "ExamClassName")
    String examClassName;

    public String getExamClassId() {
        return examClassId;
    }

    public String getExamClassName() {
        return examClassName;
    }
}

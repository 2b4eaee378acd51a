/*
 * Pairs a subject's code, id and name with a class and division, and reads every id and name as a
 * String, including ClassId and DivId. Unlike FacultyClass, the division id here is text, so
 * comparisons between the two classes need a conversion.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultySubject implements Serializable {

    @SerializedName("ClassId")
    private String classId;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("DivId")
    private String divId;
    @SerializedName("DivName")
    private String divName;
    @SerializedName("SubCode")
    private String subCode;
    @SerializedName("SubId")
    private String subId;
    @SerializedName("SubName")
    private String subName;
    /**
     * TcsId is a further id, kept as text alongside the subject and class ids.
     */
    @SerializedName("TcsId")
    private String tcsId;

    public FacultySubject() {
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public String getTcsId() {
        return tcsId;
    }
}

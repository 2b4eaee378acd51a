/*
 * Mutable form of a faculty class entry, parsed by Gson or built field by field through its
 * setters. It mirrors FacultyClass but stores ClassId as a String, so ids from the two classes
 * must be converted before they are compared.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Faculty classes having class id , divid , class name and division name
 */
public class FacultyAllotedClassList implements Serializable {

    @SerializedName("ClassId")
    String ClassId;
    @SerializedName("ClassName")
    String className;
    @SerializedName("DivId")
    int divId;
    @SerializedName("DivName")
    String divName;
    @SerializedName("SepClassName")
    String sepClassName;

    public FacultyAllotedClassList() {
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public String getSepClassName() {
        return sepClassName;
    }

    /**
     * The assignment needs no this because the field is the capitalised ClassId, while the
     * parameter is classId.
     */
    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setSepClassName(String sepClassName) {
        this.sepClassName = sepClassName;
    }
}

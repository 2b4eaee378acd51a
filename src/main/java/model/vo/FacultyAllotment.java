/*
 * Records which faculty member is allotted to a class and division, with an optional secondary
 * faculty member and a status code. Gson fills it from JSON, and setters let callers build or edit
 * one locally. Status and the secondary faculty name have getters only, so they keep whatever the
 * JSON gave.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class FacultyAllotment {

    /**
     * Integer ids default to 0 when their key is missing, and callers cannot tell that apart from
     * an explicit 0.
     */
    @SerializedName("AllottedId")
    private int allottedId;
    @SerializedName("FacultyId")
    private int facultyId;
    @SerializedName("ClassId")
    private int classId;
    @SerializedName("DivId")
    private int divId;
    @SerializedName("FacultyName")
    private String facultyName;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("DivName")
    private String divName;
    /**
     * Status is a raw int code; this class gives its values no meaning.
     */
    @SerializedName("Status")
    private int status;
    /**
     * Unlike facultyId, the secondary faculty id is a string, so it stays null rather than 0 when
     * absent.
     */
    @SerializedName("SecondaryFacultyId")
    private String secondaryFacultyId;
    @SerializedName("SecondaryFacultyName")
    private String secondaryFacultyName;

    public int getAllottedId() {
        return allottedId;
    }

    public int getClassId() {
        return classId;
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

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getSecondaryFacultyId() {
        return secondaryFacultyId;
    }

    public String getSecondaryFacultyName() {
        return secondaryFacultyName;
    }

    public int getStatus() {
        return status;
    }

    public void setAllottedId(int allottedId) {
        this.allottedId = allottedId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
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

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setSecondaryFacultyId(String secondaryFacultyId) {
        this.secondaryFacultyId = secondaryFacultyId;
    }
}

/*
 * One class-and-division row, used as the element type of StaffAllotment's ClassDivision list. It
 * carries ids for medium, class, division and faculty, their display names, the division strength
 * and two flags. Gson fills it from the keys shown. Setters change only the ids, the names and
 * status, so faculty, strength and the medium flag keep their parsed values.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ClassDivision2 {
    @SerializedName(value = "MediumId")
    private int mediumId;
    @SerializedName(value = "DivId")
    private int divId;
    @SerializedName(value = "DivName")
    private String divName;
    @SerializedName(value = "ClassName")
    private String className;
    @SerializedName(value = "ClassId")
    private int classId;
    /**
     * Comes from the key Status and can be changed with setStatus; its getter is getStatus rather
     * than isStatus.
     */
    @SerializedName(value = "Status")
    private boolean status;
    @SerializedName(value = "MediumName")
    private String mediumName;
    /**
     * The key IsMedium maps to the field medium, which is read through isMedium and is separate
     * from the mediumId and mediumName pair.
     */
    @SerializedName(value = "IsMedium")
    private boolean medium;
    @SerializedName(value = "FacultyId")
    private int facultyId;
    @SerializedName(value = "FacultyName")
    private String facultyName;
    /**
     * Primitive ints default to 0 when a key is absent, so a 0 here can mean a missing value as
     * well as an empty division.
     */
    @SerializedName(value = "DivStrength")
    private int divStrength;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public int getDivStrength() {
        return divStrength;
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

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public boolean getStatus() {
        return status;
    }

    public boolean isMedium() {
        return medium;
    }

    public void setStatus(boolean status) {
        this.status = status;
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

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }
}

/*
 * One subject with an id, code, name, status, medium, class, subject type and a compulsory flag,
 * parsed by Gson or assembled through setters. subjectType, compulsory and sortOrder have setters
 * but no getters. className and mediumName have getters only.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class SubjectDetail {
    @SerializedName(value = "SubId")
    private int subId;
    @SerializedName(value = "SubCode")
    private String subCode;
    @SerializedName(value = "SubName")
    private String subName;
    @SerializedName(value = "Status")
    private boolean status;

    @SerializedName(value = "MediumId")
    private int mediumId;

    /**
     * classId is a String here while subId and mediumId are ints, so matching it against
     * ClassDivision2's int classId needs a conversion.
     */
    @SerializedName(value = "ClassId")
    private String classId;
    @SerializedName(value = "MediumName")
    private String mediumName;

    @SerializedName(value = "ClassName")
    private String className;


    @SerializedName(value = "SubjectType")
    private String subjectType;

    @SerializedName(value = "IsCompulsory")
    private boolean compulsory;

    // For local use
    private int sortOrder;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSubCode() {
        return subCode;
    }

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    /**
     * status is read through isStatus and written through setStatus; a missing Status key leaves
     * it false.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCompulsory(boolean compulsory) {
        this.compulsory = compulsory;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

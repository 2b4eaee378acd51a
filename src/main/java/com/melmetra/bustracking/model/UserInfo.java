/*
 * Holds a user's account, student and school details as read by Gson from JSON, with each field
 * bound to the key named in its @SerializedName. It is a plain bean that only stores and returns
 * values. Nothing is validated or converted beyond what Gson does for each field's Java type.
 * Being Serializable, it can be kept whole with Java object serialization.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Serializable {

    /**
     * This field alone is spelled with a capital letter; Gson uses the annotation key, so reading
     * and writing JSON behave the same as for the other fields.
     */
    @SerializedName("SchoolShortName")
    private String SchoolShortName;
    @SerializedName("ContactNo")
    private String contactNo;
    @SerializedName("Gender")
    private String gender;
    /**
     * IsAuthenticate is a String, not a boolean; Gson stores a JSON true or false here as the text
     * "true" or "false", so code that tests it must compare strings.
     */
    @SerializedName("IsAuthenticate")
    private String isAuthenticate;
    /**
     * NoticeCount is a short, so it can hold only values from -32768 to 32767.
     */
    @SerializedName("NoticeCount")
    private short noticeCount;
    @SerializedName("RegId")
    private int regId;
    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("SchoolLogo")
    private String schoolLogo;
    @SerializedName("SchoolName")
    private String schoolName;
    /**
     * Class and division ids are Strings while RegId, SchoolId, UaId and UaType are ints; a
     * numeric JSON value is accepted by the String fields as its text.
     */
    @SerializedName("StudClassId")
    private String studClassId;
    @SerializedName("StudClassName")
    private String studClassName;
    @SerializedName("StudDivId")
    private String studDivId;
    @SerializedName("StudPhoto")
    private String studPhoto;
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("UaId")
    private int uaId;
    @SerializedName("UaType")
    private int uaType;
    @SerializedName("UsersName")
    private String userName;

    public String getContactNo() {
        return contactNo;
    }

    public String getGender() {
        return gender;
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }

    public short getNoticeCount() {
        return noticeCount;
    }

    public int getRegId() {
        return regId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public String getStudClassId() {
        return studClassId;
    }

    public String getStudClassName() {
        return studClassName;
    }

    public String getStudDivId() {
        return studDivId;
    }

    public String getStudPhoto() {
        return studPhoto;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getUaId() {
        return uaId;
    }

    public int getUaType() {
        return uaType;
    }

    public String getUserName() {
        return userName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsAuthenticate(String isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }

    public void setNoticeCount(short noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setRegId(int regId) {
        this.regId = regId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * The parameter is lowercase and the field uppercase, so this unqualified assignment reaches
     * the field; renaming either one to match the other would turn it into a self-assignment of
     * the parameter.
     */
    public void setSchoolShortName(String schoolShortName) {
        SchoolShortName = schoolShortName;
    }

    public void setStudClassId(String studClassId) {
        this.studClassId = studClassId;
    }

    public void setStudClassName(String studClassName) {
        this.studClassName = studClassName;
    }

    public void setStudDivId(String studDivId) {
        this.studDivId = studDivId;
    }

    public void setStudPhoto(String studPhoto) {
        this.studPhoto = studPhoto;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setUaId(int uaId) {
        this.uaId = uaId;
    }

    public void setUaType(int uaType) {
        this.uaType = uaType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}

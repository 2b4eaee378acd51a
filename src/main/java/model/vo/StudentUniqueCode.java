/*
 * Carries one student's code record for Gson and Java serialization: ids, the code itself, login,
 * SMS and active flags, names, a mobile number, class and division names, roll number and photo.
 * Unlike StudentRegistration, ids here are ints and gender is a String, so the same student
 * arrives in a different shape depending on which class parses it. Two fields, mediumId and
 * isSelected, have no key annotation, so Gson uses their field names. isSelected starts false and
 * changes through setSelected.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StudentUniqueCode implements Serializable {

    /**
     * Mapped from "Id", not from a key matching the field name. An absent key leaves 0, as it does
     * for every int field in this class.
     */
    @SerializedName("Id")
    private int uniqueCodeId;

    @SerializedName("RegId")
    private int regId;

    @SerializedName("UniqueCode")
    private String studentUniqueCode;

    @SerializedName("ClassId")
    private int classId;

    @SerializedName("DivId")
    private int divId;

    /**
     * Boolean keys absent from the JSON stay false, so false here cannot tell a missing value from
     * a real false.
     */
    @SerializedName("IsLogin")
    private boolean login;

    @SerializedName("SmsStatus")
    private boolean smsStatus;

    @SerializedName("FirstName")
    private String studentFirstName;

    @SerializedName("Active")
    private boolean activeStatus;

    @SerializedName("LastName")
    private String studentLastName;

    /**
     * A single mobile number, where StudentRegistration keeps separate father and mother numbers.
     */
    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("ModifyById")
    private int modifiedById;

    @SerializedName("RollNo")
    private String rollNo;

    @SerializedName("SPhoto")
    private String sPhoto;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("RegistrationStatus")
    private boolean registrationStatus;

    @SerializedName("IsEnable")
    private boolean isEnable;

    /**
     * Without SerializedName, Gson matches the JSON key "mediumId" exactly and case-sensitively,
     * so a key spelled "MediumId" would leave this at 0.
     */
    private int mediumId;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("ClassName")
    private String className;

    /**
     * Starts false whenever the object is constructed. Because it is not annotated, Gson also
     * reads and writes it under the key "isSelected", and Java serialization keeps it.
     */
    private boolean isSelected = false;

    //region getter

    public int getUniqueCodeId() {
        return uniqueCodeId;
    }

    public int getRegId() {
        return regId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getStudentUniqueCode() {
        return studentUniqueCode;
    }

    public int getClassId() {
        return classId;
    }

    public int getDivId() {
        return divId;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isSmsStatus() {
        return smsStatus;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getGender() {
        return gender;
    }

    public String getDivName() {
        return divName;
    }

    @SerializedName("isSelected")
    public String getCountryCode() {
        return countryCode;
    }

    public String getClassName() {
        return className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getModifiedById() {
        return modifiedById;
    }

    public boolean isRegistrationStatus() {
        return registrationStatus;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getRollNo() {
        return rollNo;
    }

    public int getMediumId() {
        return mediumId;
    }

    public String getsPhoto() {
        return sPhoto;
    }

    //endregion getter


//region setter

    public void setUniqueCodeId(int uniqueCodeId) {
        this.uniqueCodeId = uniqueCodeId;
    }

    public void setRegId(int regId) {
        this.regId = regId;
    }

    public void setStudentUniqueCode(String studentUniqueCode) {
        this.studentUniqueCode = studentUniqueCode;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setSmsStatus(boolean smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setModifiedById(int modifiedById) {
        this.modifiedById = modifiedById;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setRegistrationStatus(boolean registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    //endregion setter

}

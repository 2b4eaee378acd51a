/*
 * Holds a student's registration record as Gson reads it, and several Java names here differ from
 * their JSON keys. Renaming a field therefore leaves parsing unchanged, while editing an
 * annotation string changes which key is read. The ids for city, class, division and school, and
 * the student id, are all strings. Only registrationStatus is a primitive, and it defaults to
 * false.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class RegistrationInfo implements Serializable {
    @SerializedName("CityId")
    private String cityId;

    @SerializedName("ClassId")
    private String classId;

    /**
     * The class name arrives under "StudentClass", not "ClassName"; classId above carries the
     * matching id.
     */
    @SerializedName("StudentClass")
    private String className;

    @SerializedName("CountryCode")
    private String countryCode;

    /**
     * The division fields use the keys "DivisionId" and "StudentDivision" for the id and the
     * display name respectively.
     */
    @SerializedName("DivisionId")
    private String divId;

    @SerializedName("StudentDivision")
    private String divName;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    /**
     * The mobile number is kept as a string, so leading zeros and plus signs are held as given;
     * countryCode is stored separately.
     */
    @SerializedName("MobileNo")
    private String mobileNo;

    /**
     * The student id comes from "StdId", and getRegistrationId and setRegistrationId read and
     * write it under that Java name.
     */
    @SerializedName("StdId")
    private String registrationId;

    /**
     * A missing key leaves this false, the same value as an explicit false in the payload, so the
     * two cases cannot be told apart here.
     */
    @SerializedName("RegistrationStatus")
    private boolean registrationStatus;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SchoolName")
    private String schoolName;

    public String getCityId() {
        return cityId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public boolean isRegistrationStatus() {
        return registrationStatus;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRegistrationStatus(boolean registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}

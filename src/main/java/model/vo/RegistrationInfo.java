package model.vo;

import java.io.Serializable;
import q5.c_2;

/**
 * Every identifier here, including cityId and schoolId, is a String, whereas School keeps schoolId
 * as an int; convert before comparing the two.
 */
public class RegistrationInfo implements Serializable {
    @c_2("CityId")
    private String cityId;

    @c_2("ClassId")
    private String classId;

    /**
     * The key "StudentClass" goes with className and "StudentDivision" below with divName, while
     * the ids use "ClassId" and "DivisionId".
     */
    @c_2("StudentClass")
    private String className;

    @c_2("CountryCode")
    private String countryCode;

    @c_2("DivisionId")
    private String divId;

    @c_2("StudentDivision")
    private String divName;

    @c_2("FirstName")
    private String firstName;

    @c_2("LastName")
    private String lastName;

    @c_2("MobileNo")
    private String mobileNo;

    /**
     * The key is "StdId", which does not match the field name registrationId; renaming the field
     * leaves the key as it is.
     */
    @c_2("StdId")
    private String registrationId;

    /**
     * A primitive boolean, so it reads false when never set.
     */
    @c_2("RegistrationStatus")
    private boolean registrationStatus;

    @c_2("SchoolId")
    private String schoolId;

    @c_2("SchoolName")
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

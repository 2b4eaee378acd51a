/*
 * Holds one student's registration details as plain fields that Gson fills from, or writes to, a
 * JSON object using the key in each field's SerializedName. Java serialization can also carry the
 * whole object. Each getter and setter only reads or writes its field, with no checks. A key
 * missing from the JSON therefore leaves a String null and the gender char at its zero value.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StudentRegistration implements Serializable {

    @SerializedName("RegId")
    private String regId;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("MiddleName")
    private String middleName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * Gson reads a char only from a JSON string of exactly one character. A longer string, such as
     * a whole word, makes Gson fail the entire parse, and an absent key leaves the char zero
     * value.
     */
    @SerializedName("Gender")
    private char gender;
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("DivId")
    private String divId;
    /**
     * Kept as the text the JSON carries; nothing in this class parses or checks the date format.
     */
    @SerializedName("Dob")
    private String dob;
    @SerializedName("MotherName")
    private String motherName;
    @SerializedName("Address")
    private String address;
    @SerializedName("EmailId")
    private String emailId;
    /**
     * Phone numbers are strings, so leading zeros survive; the country code is held separately in
     * countryCode.
     */
    @SerializedName("FatherMobileNo")
    private String fatherMobileNo;
    @SerializedName("MotherMobileNo")
    private String motherMobileNo;
    /**
     * The JSON key differs from the field name. Renaming the field is harmless, but changing the
     * annotation changes the JSON key that is read and written.
     */
    @SerializedName("AddressLineSecond")
    private String addressLine2;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("LandMark")
    private String landMark;

    @SerializedName("City")
    private String city;

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegId() {
        return regId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public char getGender() {
        return gender;
    }

    public String getDivId() {
        return divId;
    }

    public String getDob() {
        return dob;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getCity() {
        return city;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(char gender) {
        this.gender = gender;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public void setMotherMobileNo(String motherMobileNo) {
        this.motherMobileNo = motherMobileNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

}

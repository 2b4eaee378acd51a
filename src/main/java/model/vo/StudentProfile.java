/*
 * Student profile parsed by Gson from short keys such as StudId, FMobileNo and PAddress. Every
 * value is a String, including ids, roll number and date of birth, so numeric or date use needs
 * parsing by callers. Eight setters cover dob, email, middleName, motherName, both mobile numbers,
 * localAddress and presentCityId. Every other field keeps its parsed value.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class StudentProfile {
    @SerializedName("StudId")
    private String studId;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("MiddleName")
    private String middleName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Gender")
    private String gender;
    /**
     * dob is a raw string; no date parsing or format check happens here.
     */
    @SerializedName("Dob")
    private String dob;
    @SerializedName("MotherName")
    private String motherName;
    /**
     * The keys FMobileNo and MMobileNo fill fatherMobileNo and motherMobileNo. Both are strings,
     * so leading zeros and plus signs survive.
     */
    @SerializedName("FMobileNo")
    private String fatherMobileNo;
    @SerializedName("MMobileNo")
    private String motherMobileNo;
    /**
     * presentCityId can be set but has no getter. presentAddress, localCityId, divId, classId,
     * sessionName, sessionId, photoName, rollNo and photoBaseUrl have neither getter nor setter,
     * so they reach other code only through serialization.
     */
    @SerializedName("PCityId")
    private String presentCityId;
    @SerializedName("PAddress")
    private String presentAddress;
    @SerializedName("LCityId")
    private String localCityId;
    @SerializedName("LAddress")
    private String localAddress;
    @SerializedName("DivId")
    private String divId;
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionName")
    private String sessionName;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Email")
    private String email;
    @SerializedName("PhotoName")
    private String photoName;
    @SerializedName("RollNo")
    private String rollNo;
    @SerializedName("PhotoBaseUrl")
    private String photoBaseUrl;
    @SerializedName("DivName")
    private String divName;
    @SerializedName("ClassName")
    private String className;

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudId() {
        return studId;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setMotherMobileNo(String motherMobileNo) {
        this.motherMobileNo = motherMobileNo;
    }

    public void setPresentCityId(String presentCityId) {
        this.presentCityId = presentCityId;
    }
}

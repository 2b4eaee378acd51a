/*
 * Holds a faculty registration profile that Gson fills from a response. Every field also has a
 * setter, so a caller can change values before the object is reused. Ids for city, faculty, school
 * and society are ints, while DesignationId is a String. No setter validates or trims its input.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultyRegistration implements Serializable {

    /**
     * The address is split across Address, AddressLineSecond and LandMark; each is stored and set
     * on its own, and nothing here joins them.
     */
    @SerializedName("Address")
    private String address;
    @SerializedName("AddressLineSecond")
    private String addressLine2;
    /**
     * CityId is an int that matches a City row's id, and 0 is the value that remains when the key
     * is absent.
     */
    @SerializedName("CityId")
    private int cityId;
    @SerializedName("CountryCode")
    private String countryCode;
    /**
     * Both dates are raw strings in whatever format the payload uses; they are neither parsed nor
     * range-checked.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("DateOfJoining")
    private String dateOfJoining;
    /**
     * DesignationId is a String here, although Designation stores its id as an int, so values must
     * be converted before one is matched against the other.
     */
    @SerializedName("DesignationId")
    private String designationId;
    @SerializedName("EmailAddress")
    private String emailAddress;
    @SerializedName("FacultyId")
    private int facultyId;
    /**
     * The name comes in three keys, FirstName, FacultyName and FacultyLastName, each kept on its
     * own with no derived full name.
     */
    @SerializedName("FacultyLastName")
    private String facultyLastName;
    @SerializedName("FacultyName")
    private String facultyName;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("LandMark")
    private String landMark;
    /**
     * MobileNumber and CountryCode are stored separately as text, so leading zeros or a plus sign
     * are kept.
     */
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * School and society each carry an int id and a display name, and setting one does not update
     * the other.
     */
    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("SchoolName")
    private String schoolName;
    @SerializedName("SocietyId")
    private int societyId;
    @SerializedName("SocietyName")
    private String societyName;

    public FacultyRegistration() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyLastName() {
        return facultyLastName;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    /**
     * Setters store the value as given. Passing null clears the field, and by default Gson leaves
     * null fields out when it serializes the object.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyLastName(String facultyLastName) {
        this.facultyLastName = facultyLastName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }
}

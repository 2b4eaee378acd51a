package model.vo;

import java.io.Serializable;
import q5.c_2;

public class School implements Serializable {
    @c_2("AboutSchool")
    private String aboutSchool;

    @c_2("CityId")
    private String cityId;

    @c_2("CountryCode")
    private String countryCode;

    @c_2("EmailId")
    private String emailId;

    /**
     * estYear is held as a String, as in Society, not as a number.
     */
    @c_2("EstYear")
    private String estYear;

    @c_2("FaxNo")
    private String faxNo;

    /**
     * A primitive boolean, read through isSchoolVerified and written through setSchoolVerified; it
     * is false until set.
     */
    @c_2("IsSchoolVerified")
    private boolean isSchoolVerified;

    @c_2("MobileNo")
    private String mobileNo;

    @c_2("PhoneNo")
    private String phoneNo;

    @c_2("PostalCode")
    private String postalCode;

    @c_2("SchoolAddress")
    private String schoolAddress;

    @c_2("SchoolAddressLine2")
    private String schoolAddressLine2;

    /**
     * An int, so it reads 0 when unset, unlike the String schoolId in RegistrationInfo.
     */
    @c_2("SchoolId")
    private int schoolId;

    @c_2("SchoolName")
    private String schoolName;

    @c_2("SchoolRegNo")
    private String schoolRegNo;

    @c_2("SchoolShortName")
    private String schoolShortName;

    /**
     * societyId and societyName are plain copies held here; setting them does not change any
     * Society object held by Registration.
     */
    @c_2("SocietyId")
    private String societyId;

    @c_2("SocietyName")
    private String societyName;

    private String subscriptionId;

    /**
     * The getter returns this same object, so edits made through it affect this School.
     */
    @c_2("SubscriptionPayment")
    private SubscriptionPayment subscriptionPayment;

    @c_2("UniqueId")
    private String uniqueId;

    @c_2("Website")
    private String website;

    private String timeZone;

    public String getAboutSchool() {
        return aboutSchool;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEstYear() {
        return estYear;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolAddressLine2() {
        return schoolAddressLine2;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolRegNo() {
        return schoolRegNo;
    }

    public String getSchoolShortName() {
        return schoolShortName;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public SubscriptionPayment getSubscriptionPayment() {
        return subscriptionPayment;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isSchoolVerified() {
        return isSchoolVerified;
    }

    public void setAboutSchool(String aboutSchool) {
        this.aboutSchool = aboutSchool;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEstYear(String estYear) {
        this.estYear = estYear;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public void setSchoolAddressLine2(String schoolAddressLine2) {
        this.schoolAddressLine2 = schoolAddressLine2;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolRegNo(String schoolRegNo) {
        this.schoolRegNo = schoolRegNo;
    }

    public void setSchoolShortName(String schoolShortName) {
        this.schoolShortName = schoolShortName;
    }

    public void setSchoolVerified(boolean schoolVerified) {
        isSchoolVerified = schoolVerified;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSubscriptionPayment(SubscriptionPayment subscriptionPayment) {
        this.subscriptionPayment = subscriptionPayment;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}

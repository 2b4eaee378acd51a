/*
 * Describes one school as exchanged with the server, read and written by Gson and by the getters
 * and setters, with a nested SubscriptionPayment object for billing details. Most fields carry an
 * @SerializedName that matches a capitalized JSON key. subscriptionId and timeZone do not, so
 * under Gson's default naming they map to keys spelled exactly like the fields. The identifiers
 * differ in type: schoolId is an int while cityId, societyId and uniqueId are strings, so
 * comparing ids across these fields needs a conversion.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class School implements Serializable {
    @SerializedName("AboutSchool")
    private String aboutSchool;

    @SerializedName("CityId")
    private String cityId;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("EmailId")
    private String emailId;

    /**
     * The establishment year is a string, so an absent or non-numeric value passes through without
     * a parse error.
     */
    @SerializedName("EstYear")
    private String estYear;

    @SerializedName("FaxNo")
    private String faxNo;

    /**
     * Read through isSchoolVerified and written through setSchoolVerified; a missing key leaves it
     * false.
     */
    @SerializedName("IsSchoolVerified")
    private boolean isSchoolVerified;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("SchoolAddress")
    private String schoolAddress;

    @SerializedName("SchoolAddressLine2")
    private String schoolAddressLine2;

    /**
     * Unlike the other ids here this is an int, so a value Gson cannot read as a number makes it
     * throw, while an absent key leaves 0.
     */
    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("SchoolName")
    private String schoolName;

    @SerializedName("SchoolRegNo")
    private String schoolRegNo;

    @SerializedName("SchoolShortName")
    private String schoolShortName;

    /**
     * societyId and societyName use the same JSON keys as the id and name fields of Society, so
     * both classes read those keys the same way.
     */
    @SerializedName("SocietyId")
    private String societyId;

    @SerializedName("SocietyName")
    private String societyName;

    /**
     * Without an annotation, Gson maps this to the key "subscriptionId", written in lower camel
     * case unlike the keys around it.
     */
    private String subscriptionId;

    /**
     * Parsed from its own nested JSON object, and null when the key is absent.
     */
    @SerializedName("SubscriptionPayment")
    private SubscriptionPayment subscriptionPayment;

    /**
     * The string uniqueId is separate from the numeric schoolId, and neither is derived from the
     * other in this class.
     */
    @SerializedName("UniqueId")
    private String uniqueId;

    @SerializedName("Website")
    private String website;

    /**
     * Like subscriptionId, this maps to a key spelled the same as the field, "timeZone".
     */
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

    /**
     * The assignment needs no this. prefix because the parameter name schoolVerified differs from
     * the field name isSchoolVerified.
     */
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

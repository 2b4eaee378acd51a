/*
 * Holds one staff member's registration record for Gson to read from or write to JSON, and builds
 * the staff member's label in toString. Several field names differ from their JSON keys, so fields
 * can be renamed freely, but the annotation strings must stay exactly as the JSON spells them.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StaffRegistrationModel implements Serializable {

    @SerializedName("Address")
    private String address;
    /**
     * AppInsId is a String while AppUserId is an int; for a String field Gson keeps a numeric JSON
     * value as the number's text, so AppInsId parses whether the JSON sends it as a number or as a
     * string.
     */
    @SerializedName("AppInsId")
    private String appInsId;
    @SerializedName("AppUserId")
    private int appUserId;
    @SerializedName("EmailId")
    private String email;
    @SerializedName("Name")
    private String firstName;
    @SerializedName("Id")
    private String id;
    @SerializedName("InstituteId")
    private String instituteId;
    /**
     * Gson binds the "IsActive" key to this field directly, so the isActive()/setActive() accessor
     * names have no effect on parsing; a missing key reads as false.
     */
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("ContactNo")
    private String mobileNo;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("StaffId")
    private String staffId;
    @SerializedName("StaffType")
    private int staffType;

    public String getAddress() {
        return address;
    }

    public String getAppInsId() {
        return appInsId;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStaffId() {
        return staffId;
    }

    public int getStaffType() {
        return staffType;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppInsId(String appInsId) {
        this.appInsId = appInsId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    /** The name a staff spinner row shows. */
    @Override
    public String toString() {
        // Example: firstName "Asha" and lastName "Rao" give "Asha Rao"; with lastName null the
        // result is just "Asha", so no "null" text is appended.
        return lastName == null ? firstName : firstName + " " + lastName;
    }
}

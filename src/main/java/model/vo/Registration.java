/*
 * Groups the registration data returned in one payload: the student registration info, the school
 * and address objects, and lists of designations, societies and subscriptions, each bound to its
 * JSON key by Gson. Gson writes the fields by reflection rather than through the setters. A list
 * field stays null, not empty, when its key is absent.
 */
package model.vo;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Registration implements Serializable {

    @SerializedName("Address")
    private Address address;

    @SerializedName("Designation")
    private List<Designation> designation;

    @SerializedName("StudentRegistrationInfo")
    private RegistrationInfo registrationInfo;

    @SerializedName("School")
    private School school;

    @SerializedName("Society")
    private List<Society> society;

    /**
     * The key is the singular "Subscription" even though it holds a list, so the JSON value must
     * be an array.
     */
    @SerializedName("Subscription")
    private List<Subscription> subscriptionList;

    public Address getAddress() {
        return address;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public RegistrationInfo getRegistrationInfo() {
        return registrationInfo;
    }

    public School getSchool() {
        return school;
    }

    public List<Society> getSociety() {
        return society;
    }

    public List<Subscription> getSubscriptionList() {
        return subscriptionList;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDesignation(List<Designation> designation) {
        this.designation = designation;
    }

    public void setRegistrationInfo(RegistrationInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public void setSociety(List<Society> society) {
        this.society = society;
    }
}

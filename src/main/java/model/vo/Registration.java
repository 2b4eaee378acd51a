package model.vo;

import java.io.Serializable;
import java.util.List;
import q5.c_2;

/**
 * Getters return the held objects and lists themselves, not copies, so callers edit this
 * registration directly.
 */
public class Registration implements Serializable {

    @c_2("Address")
    private Address address;

    @c_2("Designation")
    private List<Designation> designation;

    @c_2("StudentRegistrationInfo")
    private RegistrationInfo registrationInfo;

    @c_2("School")
    private School school;

    @c_2("Society")
    private List<Society> society;

    /**
     * Unlike the other fields, subscriptionList has a getter but no setter.
     */
    @c_2("Subscription")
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

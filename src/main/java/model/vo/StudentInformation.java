/*
 * Extends Status with three lists of Data, read from the "ContactInfo", "PostalInfo" and
 * "StudentInfo" keys; each list is null, not empty, when its key is absent.
 */
package model.vo;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class StudentInformation extends Status {
    @SerializedName("ContactInfo")
    private List<Data> contactInfo;

    @SerializedName("PostalInfo")
    private List<Data> postalInfo;

    @SerializedName("StudentInfo")
    private List<Data> studentInfo;

    public List<Data> getContactInfo() {
        return contactInfo;
    }

    public List<Data> getPostalInfo() {
        return postalInfo;
    }

    public List<Data> getStudentInfo() {
        return studentInfo;
    }
}

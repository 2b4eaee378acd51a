package model.vo;

import java.util.List;
import q5.c_2;

/**
 * Three separate lists of Data. The getters return the lists themselves, so changes made by
 * callers show up here.
 */
public class StudentInformation extends Status {
    @c_2("ContactInfo")
    private List<Data> contactInfo;

    @c_2("PostalInfo")
    private List<Data> postalInfo;

    @c_2("StudentInfo")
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

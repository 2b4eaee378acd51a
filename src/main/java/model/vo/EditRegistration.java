/*
 * Bundles the city, designation, district and state option lists in one Gson-parsed object,
 * together with a FacultyRegistration and a StudentProfile record. Singular keys such as City hold
 * lists here, while Address uses plural keys for similar lists.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class EditRegistration implements Serializable {

    @SerializedName("City")
    private List<City> cityList;
    @SerializedName("Designation")
    private List<Designation> designationList;
    @SerializedName("District")
    private List<District> districtList;
    @SerializedName("FacultyRegistration")
    private FacultyRegistration facultyRegistration;
    @SerializedName("State")
    private List<State> stateList;
    @SerializedName("StudentInfo")
    private StudentProfile studentInfo;

    public EditRegistration() {
    }

    public List<City> getCityList() {
        return cityList;
    }

    public List<Designation> getDesignationList() {
        return designationList;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    public FacultyRegistration getFacultyRegistration() {
        return facultyRegistration;
    }

    public List<State> getStateList() {
        return stateList;
    }

    public StudentProfile getStudentInfo() {
        return studentInfo;
    }

    /**
     * Only the faculty record can be replaced after parsing, which lets a caller put an edited
     * FacultyRegistration back on this object.
     */
    public void setFacultyRegistration(FacultyRegistration facultyRegistration) {
        this.facultyRegistration = facultyRegistration;
    }
}

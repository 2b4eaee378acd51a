package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply of integration/getClass (the institute's students, one entry per allotted trip
 * direction), allot/student and trip/trackStop, so Gson must be able to build it.
 */
public class BaseResponse extends ServiceResponse {

    @SerializedName("StudentList")
    private List<StudentInfo> studentList;

    public List<StudentInfo> getStudentList() {
        return studentList;
    }
}

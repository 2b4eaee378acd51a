/*
 * Request body carrying a list of marks updates plus college and user ids; callers construct it
 * empty and fill it through setters before Gson writes it.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentListRequest {

    @SerializedName("StudentList")
    List<MarksUpdate> studentList;

    public StudentListRequest() {
    }

    @SerializedName("CollegeID")
    String collegeId;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStudentList(List studentList) {
        this.studentList = studentList;
    }

    @SerializedName("UserID")
    String userId;
}

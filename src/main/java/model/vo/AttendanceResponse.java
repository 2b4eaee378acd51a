/*
 * Carries two lists from one attendance reply: status entries under "status" and per-student event
 * attendance rows; both getters return raw Lists, so callers must cast the elements.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

    @SerializedName("status")
    List<AttendanceStatus> statusList;

    @SerializedName("StudentForEventAttendance")
    List<StudentAttendance2> studentAttendanceList;

    public List getStatusList() {
        return statusList;
    }

    public List getStudentAttendanceList() {
        return studentAttendanceList;
    }

}

/*
 * Gson target for an attendance load: the status options, the per-student rows and a holiday flag.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse2 {
    @SerializedName(value = "GetStatusData")
    List<StatusItem> statusData;
    @SerializedName(value = "GetStudentDataList")
    List<StudentAttendance> studentDataList;

    /**
     * Stays false when the IsHoliday key is missing, because a primitive boolean defaults to
     * false.
     */
    @SerializedName(value = "IsHoliday")
    private boolean isHoliday;

    public List getStudentDataList() {
        return studentDataList;
    }

    public List getStatusData() {
        return statusData;
    }

    public boolean isHoliday() {
        return isHoliday;
    }
}

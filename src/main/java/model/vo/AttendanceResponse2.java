package model.vo;

import java.util.List;

public class AttendanceResponse2 {
    @q5.c_2(value = "GetStatusData")
    List<StatusItem> statusData;
    @q5.c_2(value = "GetStudentDataList")
    List<StudentAttendance> studentDataList;

    @q5.c_2(value = "IsHoliday")
    private boolean isHoliday;

    /**
     * Raw List of StudentAttendance, not StudentAttendance2; either list may be null.
     */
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

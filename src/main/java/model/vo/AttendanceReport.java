/*
 * Gson target for an attendance report. Four lists are filled from the keys GetAttendanceDataList,
 * GetAttendanceNotTaken, GeEventData and GetHomWorkDetail, and each has only a getter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceReport {

    @SerializedName(value = "GetAttendanceDataList")
    private List<AttendanceSummary2> attendanceDataList;

    @SerializedName(value = "GetAttendanceNotTaken")
    private List<FacultyContact> attendanceNotTaken;

    @SerializedName(value = "GeEventData")
    private List<EventDetails> eventData;

    @SerializedName(value = "GetHomWorkDetail")
    private List<TopicDetails> homeworkDetails;

    /**
     * Getters return a raw List, so callers cast each element to the declared type (here
     * AttendanceSummary2). A key absent from the JSON leaves its list null.
     */
    public List getAttendanceDataList() {
        return attendanceDataList;
    }

    public List getAttendanceNotTaken() {
        return attendanceNotTaken;
    }

    public List getEventData() {
        return eventData;
    }

    public List getHomeworkDetails() {
        return homeworkDetails;
    }
}

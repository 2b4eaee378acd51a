package model.vo;

import java.util.List;

public class AttendanceReport {

    @q5.c_2(value = "GetAttendanceDataList")
    private List<AttendanceSummary2> attendanceDataList;

    @q5.c_2(value = "GetAttendanceNotTaken")
    private List<FacultyContact> attendanceNotTaken;

    /**
     * Key reads GeEventData, and GetHomWorkDetail below; field names do not alter these spellings.
     */
    @q5.c_2(value = "GeEventData")
    private List<EventDetails> eventData;

    @q5.c_2(value = "GetHomWorkDetail")
    private List<TopicDetails> homeworkDetails;

    /**
     * Raw Lists, null until assigned.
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

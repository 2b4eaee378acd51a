package model.vo;

import java.util.List;

public class AttendanceRequest {

    /**
     * Keys here are lower camel case, unlike the capitalised keys in the response classes.
     */
    @q5.c_2("attDate")
    String attDate;
    @q5.c_2("student")
    List<StudentAttendance2> students;
    @q5.c_2("eventId")
    String eventId;
    @q5.c_2("schoolId")
    String schoolId;

    @q5.c_2("uaId")
    String uaId;

    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Raw List; elements are not checked to be StudentAttendance2.
     */
    public void setStudents(List students) {
        this.students = students;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }
}

/*
 * Request body built through setters and serialized by Gson under the keys attDate, student,
 * eventId, schoolId and uaId. The student list goes out under the singular key student.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceRequest {

    @SerializedName("attDate")
    String attDate;
    @SerializedName("student")
    List<StudentAttendance2> students;
    @SerializedName("eventId")
    String eventId;
    @SerializedName("schoolId")
    String schoolId;

    @SerializedName("uaId")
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
     * Takes a raw List, so items should be StudentAttendance2; nothing here checks the element
     * type.
     */
    public void setStudents(List students) {
        this.students = students;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }
}

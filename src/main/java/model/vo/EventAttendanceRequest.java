/*
 * Request body for recording event attendance. Callers fill each field through its setter, and
 * Gson then writes the fields out under the keys named in @SerializedName. All ids are sent as
 * strings, and the student codes travel as a list under StudentUniqueCode.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventAttendanceRequest {

    @SerializedName("ClassID")
    String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public void setStudentUniqueCodes(List studentUniqueCodes) {
        this.studentUniqueCodes = studentUniqueCodes;
    }

    public void setUaId(String uaId) {
        this.uaId = uaId;
    }

    @SerializedName("DivId")
    String divId;
    @SerializedName("EventId")
    String eventId;
    @SerializedName("SchoolId")
    String schoolId;
    @SerializedName("StudentUniqueCode")
    List<StudentUniqueCode> studentUniqueCodes;
    @SerializedName("UaId")
    String uaId;

}

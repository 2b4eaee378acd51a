/*
 * One student's attendance row, used as the element type of AttendanceRequest's student list. The
 * ids, date and status are all strings. Only the status text and status id can be changed through
 * setters, so every other field keeps the value it was parsed or assigned with when the row is
 * serialized again.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class StudentAttendance2 {
    @SerializedName(value = "EventId")
    public String eventId;
    @SerializedName(value = "ClassId")
    public String classId;
    @SerializedName(value = "DivId")
    public String divId;
    @SerializedName(value = "RegId")
    public String regId;
    @SerializedName(value = "FacId")
    public String facId;
    @SerializedName(value = "RegDate")
    public String regDate;
    @SerializedName(value = "SchoolId")
    public String schoolId;
    @SerializedName(value = "SessionId")
    public String sessionId;
    @SerializedName(value = "StudentId")
    public String studentId;
    @SerializedName(value = "StudentName")
    public String studentName;
    @SerializedName(value = "UserId")
    public String userId;
    /**
     * attStatus and attStatusId are set separately, so changing one does not update the other;
     * callers keep them matched.
     */
    @SerializedName(value = "AttStatus")
    public String attStatus;
    @SerializedName(value = "AttStatusId")
    public String attStatusId;

    /**
     * isLock is package-private, unlike the public fields. It defaults to false when the IsLock
     * key is missing.
     */
    @SerializedName(value = "IsLock")
    boolean isLock;

    public String getAttStatus() {
        return attStatus;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setAttStatusId(String attStatusId) {
        this.attStatusId = attStatusId;
    }
}

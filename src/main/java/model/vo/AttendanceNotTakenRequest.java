/*
 * Gson-mapped request body listing faculty contacts under "GetAttendanceNotTaken", with an SMS
 * flag and a school id.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Contains request data for attendance not taken notifications
public class AttendanceNotTakenRequest {
    @SerializedName(value = "GetAttendanceNotTaken")
    private List<FacultyContact> attendanceNotTaken;

    @SerializedName(value = "isSMS")
    private boolean sms;
    @SerializedName(value = "SchoolId")
    private int schoolId;

    /**
     * Takes a raw List and assigns it unchecked, so nothing checks at runtime that its elements
     * are FacultyContact.
     */
    public void setAttendanceNotTaken(List attendanceNotTaken) {
        this.attendanceNotTaken = attendanceNotTaken;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}

/*
 * Gson-mapped mark for one student within an attendance count, carrying its id, status and student
 * id, all as Strings, filled through setters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents a single entry in attendance
public class AttendanceEntry {
    @SerializedName(value = "AttId")
    private String attendanceId;

    @SerializedName(value = "attStatus")
    private String attendanceStatus;

    @SerializedName(value = "studId")
    private String studentId;

    /**
     * The key "atdCountId" differs from AttendanceCount's "attCountId", and the id here is a
     * String rather than an int.
     */
    @SerializedName(value = "atdCountId")
    private String attendanceCountId;

    public void setAttendanceCountId(String attendanceCountId) {
        this.attendanceCountId = attendanceCountId;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}

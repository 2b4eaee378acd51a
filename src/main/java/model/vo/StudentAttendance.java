/*
 * Gson-mapped attendance line for one student: name, roll number, class, attendance id, lock flag,
 * status label, status id and a future date. Everything is read through getters. The status label
 * and status id are the only fields with setters, so they are the only values Java code can change
 * after parsing.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Contains attendance details for a student
public class StudentAttendance {
    @SerializedName(value = "StudName")
    private String studentName;

    /**
     * Atdid is an int, while the status id and student id stay Strings.
     */
    @SerializedName(value = "Atdid")
    private int attendanceId;

    /**
     * AtdLock is false when the key is absent.
     */
    @SerializedName(value = "AtdLock")
    private boolean attendanceLock;

    @SerializedName(value = "StudID")
    private String studentId;

    @SerializedName(value = "AtdStatus")
    private String attendanceStatus;

    @SerializedName(value = "ClassID")
    private String classId;

    @SerializedName(value = "AtdStatID")
    private String attendanceStatusId;

    @SerializedName(value = "RollNumber")
    private String rollNumber;

    /**
     * FutureAtdDate is kept as the raw String from the JSON.
     */
    @SerializedName(value = "FutureAtdDate")
    private String futureAttendanceDate;

    public int getAttendanceId() {
        return attendanceId;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getAttendanceStatusId() {
        return attendanceStatusId;
    }

    public String getClassId() {
        return classId;
    }

    public String getFutureAttendanceDate() {
        return futureAttendanceDate;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isAttendanceLock() {
        return attendanceLock;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setAttendanceStatusId(String attendanceStatusId) {
        this.attendanceStatusId = attendanceStatusId;
    }
}

/*
 * Gson-mapped attendance row for one student and date, including faculty, class and division
 * names. Only the date, the status, the holiday flag and the class, division, faculty and student
 * names have getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents a single attendance record
public class AttendanceRecord {
    @SerializedName(value = "AttendanceDate")
    private String attendanceDate;

    @SerializedName(value = "AttendanceStatus")
    private String attendanceStatus;

    /**
     * IsHoliday arrives as an int, not a boolean, and getHoliday returns it unchanged.
     */
    @SerializedName("IsHoliday")
    private int holiday;

    /**
     * The key is spelled "AttendancedIncharge" and must stay so to match the JSON. This field, the
     * three id fields and contactNo have no accessor here.
     */
    @SerializedName("AttendancedIncharge")
    private String attendanceInCharge;

    @SerializedName(value = "ClassID")
    private String classId;

    @SerializedName(value = "DivID")
    private String divId;

    @SerializedName(value = "StudID")
    private String studentId;

    @SerializedName(value = "FacultyName")
    private String facultyName;

    @SerializedName(value = "ContactNo")
    private String contactNo;

    @SerializedName(value = "StudName")
    private String studentName;

    @SerializedName(value = "ClassName")
    private String className;

    @SerializedName(value = "DivName")
    private String divName;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public int getHoliday() {
        return holiday;
    }

    public String getStudentName() {
        return studentName;
    }
}

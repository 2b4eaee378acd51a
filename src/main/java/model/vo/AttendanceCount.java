/*
 * Gson-mapped record of one attendance count: present, absent and leave totals with the period,
 * date, school, class, division and subject they belong to. @SerializedName ties each Java field
 * to a fixed JSON key. The class has only setters, so Java code fills it field by field and the
 * values are read back only through serialization, as when it is nested in AttendanceSubmission.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents attendance count information
public class AttendanceCount {
    @SerializedName(value = "attCountId")
    private int attendanceCountId;

    /**
     * The three counts are short, so each holds -32768 to 32767.
     */
    @SerializedName(value = "present")
    private short presentCount;

    @SerializedName(value = "absent")
    private short absentCount;

    @SerializedName(value = "leave")
    private short leaveCount;

    /**
     * The JSON key "pod" maps to period.
     */
    @SerializedName(value = "pod")
    private short period;

    @SerializedName(value = "attInCharge")
    private int attendanceInCharge;

    @SerializedName(value = "attDate")
    private String attendanceDate;

    @SerializedName(value = "schoolId")
    private int schoolId;

    @SerializedName(value = "classId")
    private int classId;

    @SerializedName(value = "divId")
    private int divId;

    @SerializedName(value = "auditDate")
    private String auditDate;

    /**
     * The key is "SubjectId" with a capital S, unlike the other keys here, and Gson matches key
     * names case-sensitively. The value is a String while the other ids are int.
     */
    @SerializedName(value = "SubjectId")
    private String subjectId;

    public void setAbsentCount(short absentCount) {
        this.absentCount = absentCount;
    }

    public void setAttendanceCountId(int attendanceCountId) {
        this.attendanceCountId = attendanceCountId;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceInCharge(int attendanceInCharge) {
        this.attendanceInCharge = attendanceInCharge;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setLeaveCount(short leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setPeriod(short period) {
        this.period = period;
    }

    public void setPresentCount(short presentCount) {
        this.presentCount = presentCount;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}

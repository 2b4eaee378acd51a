/*
 * Gson-mapped payload pairing one AttendanceCount with its list of AttendanceEntry marks, under
 * the keys attendanceCount and attendanceEntry.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Represents attendance submission data
public class AttendanceSubmission {
    @SerializedName(value = "attendanceCount")
    private AttendanceCount attendanceCount;

    @SerializedName(value = "attendanceEntry")
    private List<AttendanceEntry> attendanceEntries;

    public void setAttendanceCount(AttendanceCount attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    /**
     * Takes a raw List parameter and assigns it unchecked to the typed field.
     */
    public void setAttendanceEntries(List attendanceEntries) {
        this.attendanceEntries = attendanceEntries;
    }
}

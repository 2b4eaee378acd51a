/*
 * Attendance counts for one date, parsed by Gson with every value stored as a String, including
 * the totals. Callers must parse the numbers themselves, and a missing key leaves its field null.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AttendanceSummary implements Serializable{
    @SerializedName("Absent")
    private String absent;
    /**
     * The field follows the AttndanceDate key spelling, and Gson needs the annotation string to
     * match the payload exactly.
     */
    @SerializedName("AttndanceDate")
    private String attndanceDate;
    @SerializedName("HalfDay")
    private String halfDay;
    @SerializedName("Leave")
    private String leave;
    @SerializedName("NotTaken")
    private String notTaken;
    @SerializedName("Pod")
    private String pod;
    @SerializedName("Present")
    private String present;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("Taken")
    private String taken;
    @SerializedName("Total")
    private String total;

    public AttendanceSummary() {
    }

    public String getAbsent() {
        return absent;
    }

    public String getAttndanceDate() {
        return attndanceDate;
    }

    public String getHalfDay() {
        return halfDay;
    }

    public String getLeave() {
        return leave;
    }

    public String getNotTaken() {
        return notTaken;
    }

    public String getPod() {
        return pod;
    }

    public String getPresent() {
        return present;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTaken() {
        return taken;
    }

    public String getTotal() {
        return total;
    }

    /**
     * This is the only setter, so halfDay is the sole field that can change after Gson fills the
     * object.
     */
    public void setHalfDay(String halfDay) {
        this.halfDay = halfDay;
    }
}

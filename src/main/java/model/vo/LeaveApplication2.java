/*
 * Leave application request body, filled through setters and serialized by Gson; there are no
 * getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class LeaveApplication2 {
    /**
     * appId stays 0 unless it is set, and Gson then writes 0 for it.
     */
    @SerializedName(value = "AppId")
    private int appId;
    @SerializedName(value = "AppBy")
    private int appBy;
    /**
     * applicantType, applyByType and leaveType are integer codes, and their meanings are not
     * defined in this class.
     */
    @SerializedName(value = "ApplicantType")
    private int applicantType;
    @SerializedName(value = "ApplyByType")
    private int applyByType;
    /**
     * leaveFrom and leaveTo are plain strings. dayCount is set separately and is not derived from
     * them here, so callers must keep the three consistent.
     */
    @SerializedName(value = "LeaveFrom")
    private String leaveFrom;
    @SerializedName(value = "LeaveTo")
    private String leaveTo;
    @SerializedName(value = "LeaveType")
    private int leaveType;
    @SerializedName(value = "DayCount")
    private int dayCount;
    @SerializedName(value = "LeaveReason")
    private String leaveReason;
    @SerializedName(value = "SchoolId")
    private int schoolId;


    public void setAppBy(int appBy) {
        this.appBy = appBy;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    public void setApplyByType(int applyByType) {
        this.applyByType = applyByType;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}

/*
 * One leave request: its type, reason, date range, day count and apply date, all kept as strings
 * from JSON. Only the three dates have setters, so callers can replace them while the other fields
 * keep their server values.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class LeaveApplication {

    public String getApplyDate() {
        return applyDate;
    }

    public String getLeaveDaysCount() {
        return leaveDaysCount;
    }

    public String getLeaveFrom() {
        return leaveFrom;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getLeaveTo() {
        return leaveTo;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    @SerializedName("ApplyDate")
    private String applyDate;
    /**
     * The day count is its own string; this class does not derive it from the from and to dates.
     */
    @SerializedName("LeaveDaysCount")
    private String leaveDaysCount;
    /**
     * Gson matches the key exactly as spelled here, LeaveFron, not the field name.
     */
    @SerializedName("LeaveFron")
    private String leaveFrom;
    @SerializedName("LeaveId")
    private String leaveId;
    @SerializedName("LeaveReason")
    private String leaveReason;
    @SerializedName("LeaveTo")
    private String leaveTo;
    @SerializedName("LeaveTypeName")
    private String leaveTypeName;
}

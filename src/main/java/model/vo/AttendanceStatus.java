/*
 * Gson-mapped attendance status option with an id, a label and a default marker held as an int.
 * The fields are public, so the getters are not the only access.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents attendance status details
public class AttendanceStatus {
    @SerializedName(value = "statusId")
    public int statusId;

    @SerializedName(value = "status")
    public String statusLabel;

    @SerializedName(value = "defaultStatus")
    public int defaultStatus;

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public int getStatusId() {
        return statusId;
    }
}

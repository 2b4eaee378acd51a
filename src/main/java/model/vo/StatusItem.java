/*
 * Gson-mapped status choice with a string id and name; both stay null if the JSON lacks their
 * keys.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents a single status item
public class StatusItem {
    @SerializedName(value = "StatusId")
    String statusId;

    @SerializedName(value = "StatusName")
    String statusName;

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}

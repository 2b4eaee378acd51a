/*
 * Read-only view of one event: Gson fills the name, creator and date range from JSON, and the
 * getters return them.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class EventDetails {

    public String getCreatedBy() {
        return createdBy;
    }

    @SerializedName("CreatedBy")
    private  String createdBy;

    public String getEventName() {
        return eventName;
    }

    @SerializedName("EventName")
    private String eventName;

    public String getFromDate() {



        return fromDate;
    }

    /**
     * The from and to dates stay as the server's strings; no parsing or ordering check happens
     * here.
     */
    @SerializedName("FromDate")
    private String fromDate;

    public String getToDate() {
        return toDate;
    }

    @SerializedName("ToDate")
    private String toDate;

}

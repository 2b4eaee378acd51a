/*
 * One event type, its id and display name, both kept as strings from the EventTypeId and
 * EventTypeName keys.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class EventType {

    public String getEventTypeId() {
        return eventTypeId;
    }

    @SerializedName("EventTypeId")
    private String eventTypeId;
    @SerializedName("EventTypeName")
    private String eventTypeName;

    public String getEventTypeName() {
        return eventTypeName;
    }

}

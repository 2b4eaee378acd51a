/*
 * Wraps the array under the EventType key; getEventTypes returns it as a raw List.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventTypeList {

    @SerializedName("EventType")
    List<EventType> eventTypes;

    public List getEventTypes() {
        return eventTypes;
    }
}

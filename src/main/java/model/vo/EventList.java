/*
 * Wraps the EventList key; getEvents returns the raw list of events.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventList {

    @SerializedName("EventList")
    private List<Event> events;

    public List getEvents() {
        return events;
    }
}

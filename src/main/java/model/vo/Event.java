/*
 * One calendar entry parsed by Gson from uppercase keys such as EVENT_NAME and EVENT_DATE. Every
 * field is a String, including the ids and the active flag, so callers must parse or compare text
 * themselves. No constructor is declared, so Java supplies the default one.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Event implements Serializable{

    @SerializedName("ATTSTATUS")
    private String attStatus;
    @SerializedName("CALID")
    private String calId;
    @SerializedName("CLASDIV")
    private String clsDiv;
    /**
     * Start and end dates are kept as unparsed text, and nothing here checks that the end comes
     * after the start.
     */
    @SerializedName("EVENT_DATE")
    private String eventDate;
    @SerializedName("EVENT_DESCRIPT")
    private String eventDesc;
    @SerializedName("EVENT_NAME")
    private String eventName;
    @SerializedName("EVENT_TO_DATE")
    private String eventToDate;
    @SerializedName("EVENTTYPE")
    private String eventType;
    @SerializedName("FACULTYNAME")
    private String facultyName;
    @SerializedName("HOME_IMAGE_URL")
    private String imgurl;
    @SerializedName("IS_EVENT_ACTIVE")
    private String isEventActive;
    @SerializedName("USERID")
    private String userId;

    public String getAttStatus() {
        return attStatus;
    }

    public String getCalId() {
        return calId;
    }

    public String getClsDiv() {
        return clsDiv;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventToDate() {
        return eventToDate;
    }

    public String getEventType() {
        return eventType;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIsEventActive() {
        return isEventActive;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the only setter, so the active flag is the one value that can change after parsing;
     * it stays a String, not a boolean.
     */
    public void setIsEventActive(String isEventActive) {
        this.isEventActive = isEventActive;
    }
}

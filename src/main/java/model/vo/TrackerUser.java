/*
 * Holds a token string and the AppInsId, TrackerInsId, TrackerSession and TrackerUserId values as
 * ints, each mapped by Gson from its JSON key. The class can also travel through Java
 * serialization. Absent ints read 0 and an absent token reads null.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TrackerUser implements Serializable {
    @SerializedName("AppInsId")
    private int appInsId;
    /**
     * Kept as an opaque string; nothing in this class checks its format or lifetime.
     */
    @SerializedName("Token")
    private String token;
    @SerializedName("TrackerInsId")
    private int trackerInsId;
    @SerializedName("TrackerSession")
    private int trackerSession;
    @SerializedName("TrackerUserId")
    private int trackerUserId;

    public String getToken() {
        return token;
    }

    public int getTrackerInsId() {
        return trackerInsId;
    }

    public int getTrackerSession() {
        return trackerSession;
    }

    public int getTrackerUserId() {
        return trackerUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrackerInsId(int trackerInsId) {
        this.trackerInsId = trackerInsId;
    }


    public void setTrackerSession(int trackerSession) {
        this.trackerSession = trackerSession;
    }

    public void setTrackerUserId(int trackerUserId) {
        this.trackerUserId = trackerUserId;
    }
}

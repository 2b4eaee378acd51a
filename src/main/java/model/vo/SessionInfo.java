/*
 * A session id and name, which Gson reads from SessionId and SessionName; neither has a setter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class SessionInfo {
    @SerializedName(value = "SessionId")
    private String sessionId;
    @SerializedName(value = "SessionName")
    private String sessionName;

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }
}

package model.vo;

/**
 * Session id kept as String; no setters, so both fields start null.
 */
public class SessionInfo {
    @q5.c_2(value = "SessionId")
    private String sessionId;
    @q5.c_2(value = "SessionName")
    private String sessionName;

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }
}

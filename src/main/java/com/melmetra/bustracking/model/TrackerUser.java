package com.melmetra.bustracking.model;

import java.io.Serializable;

import q5.c_2;

/**
 * Token is a non-transient String, so it is written out whenever an instance is serialized. Int
 * ids default to 0 when unset.
 */
public class TrackerUser implements Serializable {

    /**
     * AppInsId is an int here but a String in StaffRegistrationModel.
     */
    @c_2("AppInsId")
    private int appInsId;
    @c_2("Token")
    private String token;
    @c_2("TrackerInsId")
    private int trackerInsId;
    @c_2("TrackerSession")
    private int trackerSession;
    @c_2("TrackerUserId")
    private int trackerUserId;

    public int getAppInsId() {
        return appInsId;
    }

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

    public void setAppInsId(int appInsId) {
        this.appInsId = appInsId;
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

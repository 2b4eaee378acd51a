/*
 * Holds a tracker session's ids and token, which Gson maps from JSON through each field's
 * @SerializedName key, as a plain bean with no logic of its own.
 */
package com.melmetra.bustracking.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TrackerUser implements Serializable {

    @SerializedName("AppInsId")
    private int appInsId;
    /**
     * The token is kept as an opaque String; a missing key leaves it null, so check for null
     * before using it.
     */
    @SerializedName("Token")
    private String token;
    /**
     * The int ids default to 0 when their keys are absent.
     */
    @SerializedName("TrackerInsId")
    private int trackerInsId;
    @SerializedName("TrackerSession")
    private int trackerSession;
    @SerializedName("TrackerUserId")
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

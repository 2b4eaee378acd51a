/*
 * Gson model of one tracked position of a trip: coordinates, speed, the stop reached, trip and
 * detail ids, a timestamp and a fence status.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TripTrack {

    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    /**
     * Speed comes in as a String, not a number, so it has to be parsed before any arithmetic.
     */
    @SerializedName("Speed")
    private String speed;

    @SerializedName("StopId")
    private int stopId;

    @SerializedName("StopName")
    private String stopName;

    /**
     * tripId and stopName can be set but not read through this class.
     */
    @SerializedName("TripId")
    private int tripId;

    /**
     * TripDateTime stays an unparsed String and has no accessor here.
     */
    @SerializedName("TripDateTime")
    private String tripDateTime;

    /**
     * tripDetailId has a getter but no setter, so its value comes only from the JSON.
     */
    @SerializedName("TripDetailId")
    private int tripDetailId;

    /**
     * FenceStatus is a bare int that this class does not interpret; it reads 0 when absent.
     */
    @SerializedName("FenceStatus")
    private int fenceStatus;

    public TripTrack() {
    }

    public int getFenceStatus() {
        return fenceStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStopId() {
        return stopId;
    }

    public int getTripDetailId() {
        return tripDetailId;
    }

    public void setFenceStatus(int fenceStatus) {
        this.fenceStatus = fenceStatus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }
}

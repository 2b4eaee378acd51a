package app.model;

import q5.c_2;

/**
 * One tracked position of a trip. speed arrives as a String and must be parsed before any
 * arithmetic. fenceStatus is a plain int with no values defined here. tripDateTime is stored as
 * text with no accessor.
 */
public class TripTrack {

    @c_2("Latitude")
    private double latitude;

    @c_2("Longitude")
    private double longitude;

    @c_2("Speed")
    private String speed;

    @c_2("StopId")
    private int stopId;

    @c_2("StopName")
    private String stopName;

    @c_2("TripId")
    private int tripId;

    @c_2("TripDateTime")
    private String tripDateTime;

    @c_2("TripDetailId")
    private int tripDetailId;

    @c_2("FenceStatus")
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

/*
 * Gson model of one stop on a route: its ids, name, coordinates, place in the stop order, expected
 * time and active flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RouteStop {

    /**
     * RouteDetailId has neither a getter nor a setter, so only Gson touches it.
     */
    @SerializedName("RouteDetailId")
    private int routeDetailId;

    @SerializedName("StopId")
    private int stopId;

    /**
     * The expected time stays an unparsed String, and the class does no time handling, so its
     * format is whatever the service sends.
     */
    @SerializedName("ExpectedTime")
    private String expectedTime;

    /**
     * The stop's place along the route. Nothing here enforces that the values are unique or in
     * sequence, and the field reads 0 when absent.
     */
    @SerializedName("OrderOfStop")
    private int orderOfStop;

    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("StopName")
    private String stopName;

    /**
     * IsActive can be set but not read through this class.
     */
    @SerializedName("IsActive")
    private boolean active;

    public RouteStop() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public int getOrderOfStop() {
        return orderOfStop;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }



    public void setOrderOfStop(int orderOfStop) {
        this.orderOfStop = orderOfStop;
    }

}

package app.model;

import q5.c_2;

/**
 * A stop on a route, sequenced by orderOfStop. expectedTime is stored as unparsed text.
 * expectedTime and active are set-only here, and routeDetailId has no accessor at all.
 */
public class RouteStop {

    @c_2("RouteDetailId")
    private int routeDetailId;

    @c_2("StopId")
    private int stopId;

    @c_2("ExpectedTime")
    private String expectedTime;

    @c_2("OrderOfStop")
    private int orderOfStop;

    @c_2("Latitude")
    private double latitude;

    @c_2("Longitude")
    private double longitude;

    @c_2("StopName")
    private String stopName;

    @c_2("IsActive")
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

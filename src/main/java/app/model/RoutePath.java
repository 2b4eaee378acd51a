/*
 * Gson model of one point along a route's drawn path. RouteId ties the point to its route, and
 * OrderOfPath gives its place in the sequence.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RoutePath {

    @SerializedName("PathId")
    private int pathId;

    @SerializedName("RouteId")
    private int routeId;

    /**
     * Gives the point's place in the sequence. This class does not sort or check it, so duplicates
     * and gaps pass straight through.
     */
    @SerializedName("OrderOfPath")
    private int orderOfPath;

    /**
     * Latitude and Longitude are doubles that read 0.0 when their keys are missing from the JSON.
     */
    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    public RoutePath() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrderOfPath() {
        return orderOfPath;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderOfPath(int orderOfPath) {
        this.orderOfPath = orderOfPath;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }
}

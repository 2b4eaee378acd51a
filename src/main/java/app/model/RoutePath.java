package app.model;

import q5.c_2;

/**
 * One point of a route's drawn path. Nothing here sorts points, so consumers must order them by
 * orderOfPath.
 */
public class RoutePath {

    @c_2("PathId")
    private int pathId;

    @c_2("RouteId")
    private int routeId;

    @c_2("OrderOfPath")
    private int orderOfPath;

    @c_2("Latitude")
    private double latitude;

    @c_2("Longitude")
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

/*
 * Plain holder for one point drawn on a Google map: its coordinates, sort order, code, name and
 * label, plus the Marker placed for it. It has no serialized names and is filled through its
 * setters.
 */
package app.model;

import com.google.android.gms.maps.model.Marker;

public class MapPoint {

    private int code;
    /**
     * Keeps the drawn Marker object itself, so code holding the point can reach its marker later;
     * it is null until setMarker runs.
     */
    private Marker marker;
    /**
     * Position of the point among its siblings; this class neither sorts by it nor checks it.
     */
    private int order;
    private double latitude;
    private double longitude;
    private String label;
    private String name;

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

}

package app.model;

/**
 * Plain holder with no annotation keys. Nothing in this class assigns label, so a fresh instance
 * returns null from getLabel.
 */
public class MapPoint {

    private int code;
    private m3.k_2 marker;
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

    public m3.k_2 getMarker() {
        return marker;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarker(m3.k_2 marker) {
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

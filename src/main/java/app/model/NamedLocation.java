/*
 * Pairs a name with a latitude and longitude. The coordinates read 0.0 and the name reads null
 * until their setters run.
 */
package app.model;

public class NamedLocation {

    private String name;

    private double latitude;
    private double longitude;

    public NamedLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Named map point whose three fields are assigned only in the constructor, since the class has no
 * setters.
 */
package app.model;

public class PickUpPoint {
    private String name;
    private double latitude;
    private double longitude;

    public PickUpPoint(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Two points are equal when both their latitudes and their longitudes match exactly by ==,
        // whatever their names; null or any other type gives false.
        if ((o instanceof PickUpPoint)) {
            return ((((PickUpPoint) o).latitude == latitude) && (((PickUpPoint) o).longitude == longitude));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from the name alone, so a point built with a null name throws
        // NullPointerException here.
        int hash = name.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PickUp" + name + " Lat" + latitude + " Lng" + longitude;
    }
}

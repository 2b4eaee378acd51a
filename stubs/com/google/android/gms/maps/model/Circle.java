// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps.model;

/**
 * A circle drawn on a map.
 */
public final class Circle {

    private final LatLng center;
    private final double radius;
    private final int fillColor;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }
}

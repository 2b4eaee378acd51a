// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line drawn on a map.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}

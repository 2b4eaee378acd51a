// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps.model;

/**
 * A point on the map in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

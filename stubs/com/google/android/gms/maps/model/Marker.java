// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker placed on a map. The app keeps a reference to the one drawn for each bus stop.
 */
public class Marker {

    private final List<Marker> map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; map is the map's list of markers, which remove leaves. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The drawable resource id of the marker's image (not in the real API; for tests). */
    public int getIconResourceId() {
        return icon == null ? 0 : icon.resourceId;
    }

    public void remove() {
        map.remove(this);
    }
}

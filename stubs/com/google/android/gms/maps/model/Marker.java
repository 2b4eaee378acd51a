// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps.model;

/**
 * A marker placed on a map. The app keeps a reference to the one drawn for each bus stop.
 */
public class Marker {
}

// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps;

/**
 * Told when the map of a SupportMapFragment can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

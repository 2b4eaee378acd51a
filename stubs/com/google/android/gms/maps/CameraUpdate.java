// Stand-in for Google Play services' maps (com.google.android.gms.maps), which can't run here:
// it is not served by the registries this build reaches and needs Play services on the device.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move made by CameraUpdateFactory: to a new target, keeping the zoom.
 */
public final class CameraUpdate {

    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target, position.zoom);
    }
}

// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. Which location providers were on when checked.
package com.google.android.gms.location;

public final class LocationSettingsStates {

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    @Override
    public String toString() {
        return "LocationSettingsStates{gps=" + gpsUsable + ", network=" + networkLocationUsable + "}";
    }
}

// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. Receives the fixes FusedLocationProviderApi asks for.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}

// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. Fixes come from Android's own LocationManager: GPS for
// high accuracy, the network provider otherwise.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /** Throws SecurityException without the location permission, as the real call does. */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        android.location.LocationListener forwarder = location -> listener.onLocationChanged(location);
        synchronized (forwarders) {
            android.location.LocationListener old = forwarders.put(listener, forwarder);
            if (old != null) {
                manager.removeUpdates(old);
            }
        }
        manager.requestLocationUpdates(provider, request.fastestInterval, 0f, forwarder, Looper.getMainLooper());
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder;
        synchronized (forwarders) {
            forwarder = forwarders.remove(listener);
        }
        if (forwarder != null) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(forwarder);
        }
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}

// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. The geofence Geofence.Builder makes.
package com.google.android.gms.location;

import android.location.Location;
import android.os.SystemClock;

final class CircularGeofence implements Geofence {

    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    /** SystemClock.elapsedRealtime() after which the fence is dropped; -1 for never. */
    final long expiresAt;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, long expirationDuration, int transitionTypes) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expiresAt = expirationDuration < 0 ? -1L : SystemClock.elapsedRealtime() + expirationDuration;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }
}

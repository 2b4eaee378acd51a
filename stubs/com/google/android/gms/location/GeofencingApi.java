// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. It watches the fences itself on fixes from Android's
// LocationManager (GPS) and sends the caller's PendingIntent on each transition, with the extras
// GeofencingEvent.fromIntent reads.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingApi {

    static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_TRANSITION";
    static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.EXTRA_REQUEST_IDS";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.EXTRA_LOCATION";

    private static final long CHECK_INTERVAL_MS = 1000L;

    /** One watched fence with where to report it and whether the last fix was inside. */
    private static final class Watch {
        final CircularGeofence fence;
        final PendingIntent intent;
        final int initialTrigger;
        Boolean inside;

        Watch(CircularGeofence fence, PendingIntent intent, int initialTrigger) {
            this.fence = fence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
        }
    }

    private final Map<String, Watch> watches = new LinkedHashMap<>();
    private Context context;
    private final android.location.LocationListener checker = this::check;

    GeofencingApi() {
    }

    /** Throws SecurityException without the location permission, as the real call does. */
    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        boolean start;
        synchronized (watches) {
            start = watches.isEmpty();
            // No cap on the number of fences here, unlike the real service, which refuses more
            // than 100 per app.
            for (Geofence geofence : request.geofences) {
                watches.put(geofence.getRequestId(), new Watch((CircularGeofence) geofence, pendingIntent, request.initialTrigger));
            }
            context = client.getContext();
        }
        if (start) {
            // Fixes come only from the GPS provider; if location is turned off, fences stay
            // registered and no error intent is sent, whereas the real service removes them and
            // reports the loss through the PendingIntent.
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, CHECK_INTERVAL_MS, 0f, checker, Looper.getMainLooper());
        }
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
        boolean stop;
        synchronized (watches) {
            for (String id : requestIds) {
                watches.remove(id);
            }
            stop = watches.isEmpty() && context != null;
        }
        if (stop) {
            locationManager().removeUpdates(checker);
        }
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void check(Location location) {
        List<Watch> current;
        synchronized (watches) {
            current = new ArrayList<>(watches.values());
        }
        long now = SystemClock.elapsedRealtime();
        for (Watch watch : current) {
            if (watch.fence.expiresAt >= 0 && now > watch.fence.expiresAt) {
                synchronized (watches) {
                    watches.remove(watch.fence.requestId);
                }
                continue;
            }
            boolean inside = watch.fence.contains(location);
            // No dwell transition is ever produced here, unlike the real service, which can report
            // one after a fence's loitering delay.
            int transition = 0;
            if (watch.inside == null) {
                // The first fix after adding counts only as the request's initial trigger asks.
                if (inside && (watch.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                } else if (!inside && (watch.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                }
            } else if (inside != watch.inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            watch.inside = inside;
            if (transition != 0 && (watch.fence.transitionTypes & transition) != 0) {
                Intent fillIn = new Intent();
                fillIn.putExtra(EXTRA_TRANSITION, transition);
                fillIn.putExtra(EXTRA_REQUEST_IDS, new String[]{watch.fence.requestId});
                fillIn.putExtra(EXTRA_LOCATION, location);
                try {
                    watch.intent.send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    // Nobody takes these events any more: stop watching the fence, as the real
                    // service does.
                    synchronized (watches) {
                        watches.remove(watch.fence.requestId);
                    }
                }
            }
        }
    }
}

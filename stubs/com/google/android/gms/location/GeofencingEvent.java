// Stand-in for Google Play services location (play-services-location), which can't run here: it
// needs Google's services app on a device. Reads the transition GeofencingApi put in the intent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private final int transition;
    private final String[] requestIds;

    private GeofencingEvent(int transition, String[] requestIds) {
        this.transition = transition;
        this.requestIds = requestIds;
    }

    /** Returns null for an intent GeofencingApi did not send. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(GeofencingApi.EXTRA_TRANSITION)) {
            return null;
        }
        return new GeofencingEvent(intent.getIntExtra(GeofencingApi.EXTRA_TRANSITION, -1),
                intent.getStringArrayExtra(GeofencingApi.EXTRA_REQUEST_IDS));
    }

    public boolean hasError() {
        return transition == -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    /** Only the request ids travel with the event, so that is all the returned fences carry. */
    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> geofences = new ArrayList<>();
        if (requestIds != null) {
            for (String id : requestIds) {
                geofences.add(new Geofence.Builder().setRequestId(id).build());
            }
        }
        return geofences;
    }
}

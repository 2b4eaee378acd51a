package com.melmetra.bustracking.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.melmetra.des_atcovation.R;

/**
 * Receives the geofence transitions of a running trip and hands each to the trip screen as a
 * local "my-event" broadcast whose NOTIFICATION_DETAILS is "transition:stopId", the transition
 * being the entered or exited string and the stop id the geofence's request id.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            return;
        }
        String transition;
        if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            transition = getString(R.string.geofence_transition_entered);
        } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
            transition = getString(R.string.geofence_transition_exited);
        } else {
            return;
        }
        for (Geofence geofence : event.getTriggeringGeofences()) {
            Intent details = new Intent("my-event");
            details.putExtra("NOTIFICATION_DETAILS", transition + ":" + geofence.getRequestId());
            LocalBroadcastManager.getInstance(this).sendBroadcast(details);
        }
    }
}

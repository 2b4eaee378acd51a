package app.tracker.util;

import android.content.Context;
import android.content.res.Resources;

import res.GeofenceStringRes;

public abstract class GeofenceErrorMessages {

    public static String getGeofenceErrorMessage(Context context, int errorCode) {
        Resources resources = context.getResources();
        int resourceId;
        // Only codes 1000 to 1002 get specific messages. Every other code, success included, gets
        // the generic unknown-error string.
        switch (errorCode) {
            case 1000:
                resourceId = GeofenceStringRes.geofence_not_available;
                break;
            case 1001:
                resourceId = GeofenceStringRes.geofence_too_many_geofences;
                break;
            case 1002:
                resourceId = GeofenceStringRes.geofence_too_many_pending_intents;
                break;
            default:
                resourceId = GeofenceStringRes.unknown_geofence_error;
                break;
        }
        return resources.getString(resourceId);
    }
}

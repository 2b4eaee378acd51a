/*
 * Maps an integer geofence error code to a localized message string from the app's resources.
 * Codes 1000, 1001 and 1002 each have their own string, and every other code, including 0 or
 * negative codes, gets the generic unknown-error text.
 */
package app.tracker.util;

import android.content.Context;
import android.content.res.Resources;

import com.melmetra.des_atcovation.R;

public abstract class GeofenceErrorMessages {

    public static String getGeofenceErrorMessage(Context context, int errorCode) {
        Resources resources = context.getResources();
        int resourceId;
        switch (errorCode) {
            case 1000:
                resourceId = R.string.geofence_not_available;
                break;
            case 1001:
                resourceId = R.string.geofence_too_many_geofences;
                break;
            case 1002:
                resourceId = R.string.geofence_too_many_pending_intents;
                break;
            default:
                resourceId = R.string.unknown_geofence_error;
                break;
        }
        return resources.getString(resourceId);
    }
}

/*
 * Reads and clears the private shared-preferences file named Track_Preference. Each method fetches
 * the file again before using it, so the prefs field only holds the most recent fetch.
 */
package app.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class TrackPreferences {

    private Context context;
    private SharedPreferences prefs;

    public TrackPreferences(Context context) {
        this.context = context;
    }

    public boolean hasStringInSet(String key, String valueToCheck) {
        this.prefs = this.context.getSharedPreferences("Track_Preference", 0);
        Set<String> set = this.prefs.getStringSet(key, null);
        // A missing key gives a null set and therefore false.
        return set != null && set.contains(valueToCheck);
    }

    public void clearPreferences() {
        this.prefs = this.context.getSharedPreferences("Track_Preference", 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.clear();
        editor.apply();
    }
}

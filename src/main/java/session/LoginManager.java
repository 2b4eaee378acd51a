package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has been started before, so the welcome slides show on the first
 * launch only.
 */
public class LoginManager {

    private final SharedPreferences prefs;

    public LoginManager(Context context) {
        prefs = context.getSharedPreferences("LOGIN_MANAGER", Context.MODE_PRIVATE);
    }

    /**
     * True on the first call ever; the launch is recorded at once, so later calls give false.
     */
    public boolean isFirstLaunch() {
        boolean firstLaunch = prefs.getBoolean("IS_FIRST_LAUNCH", true);
        if (firstLaunch) {
            prefs.edit().putBoolean("IS_FIRST_LAUNCH", false).apply();
        }
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean("IS_FIRST_LAUNCH", firstLaunch).apply();
    }
}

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

    /** True until the welcome slides have been passed (setFirstLaunch(false)). */
    public boolean isFirstLaunch() {
        return prefs.getBoolean("IS_FIRST_LAUNCH", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean("IS_FIRST_LAUNCH", firstLaunch).apply();
    }
}

package app.tracker.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmetra.bustracking.model.UserInfo;

import viewImpl.activity.MyApplication;

/**
 * Keeps the bus module's copy of the app user's info (saved by LaunchingActivity) in the app's
 * SharedPreferences as JSON.
 */
public class AppSettingsStore {

    private static final String PREFS_NAME = "tracker_settings";
    private static final String KEY_USER_INFO = "UserInfo";

    private final SharedPreferences prefs;

    public AppSettingsStore() {
        prefs = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(UserInfo userInfo) {
        prefs.edit().putString(KEY_USER_INFO, new Gson().toJson(userInfo)).apply();
    }

    /**
     * Returns null while no user info has been saved.
     */
    public UserInfo getSettings() {
        return new Gson().fromJson(prefs.getString(KEY_USER_INFO, null), UserInfo.class);
    }
}

package app.tracker.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmetra.bustracking.model.TrackerUser;

import viewImpl.activity.MyApplication;

/**
 * Keeps the bus module's signed-in tracker user (saved by LaunchingActivity) in the app's
 * SharedPreferences as JSON.
 */
public class UserSessionStore {

    private static final String PREFS_NAME = "tracker_session";
    private static final String KEY_TRACKER_USER = "TrackerUser";

    private final SharedPreferences prefs;

    public UserSessionStore() {
        prefs = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(TrackerUser trackerUser) {
        prefs.edit().putString(KEY_TRACKER_USER, new Gson().toJson(trackerUser)).apply();
    }

    /**
     * Returns null while no tracker user has been saved.
     */
    public TrackerUser getTrackerUser() {
        return new Gson().fromJson(prefs.getString(KEY_TRACKER_USER, null), TrackerUser.class);
    }

    public TrackerUser getUser() {
        return getTrackerUser();
    }

    public TrackerUser getSessionUser() {
        return getTrackerUser();
    }

    public TrackerUser get() {
        return getTrackerUser();
    }

    /**
     * Makes the given tracking session the stored user's current one.
     */
    public void saveSessionId(int sessionId) {
        TrackerUser trackerUser = getTrackerUser();
        trackerUser.setTrackerSession(sessionId);
        save(trackerUser);
    }
}

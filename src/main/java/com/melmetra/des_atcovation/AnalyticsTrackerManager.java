/*
 * A single process-wide instance reached through static methods: initialize2 replaces it and
 * getInstance2 returns whatever was set last, which is null before the first initialize2. The
 * tracker cache belongs to that instance, so a second initialize2 starts again with an empty map.
 */
package com.melmetra.des_atcovation;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one analytics tracker a name, made on first use; initialize2 must run once, in
 * MyApplication.onCreate, before getInstance2.
 */
public class AnalyticsTrackerManager {

    private static AnalyticsTrackerManager instance;
    private final Context context;
    private final Map<String, Tracker> trackers = new HashMap<>();

    private AnalyticsTrackerManager(Context context) {
        // Holds the application context, not the one passed in, so the long-lived instance does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize2(Context context) {
        instance = new AnalyticsTrackerManager(context);
    }

    public static synchronized AnalyticsTrackerManager getInstance2() {
        return instance;
    }

    /**
     * Synchronized so the lookup and put act as one step, and two callers asking for the same new
     * name get one shared tracker.
     */
    public synchronized Tracker getTracker(String name) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(name);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}

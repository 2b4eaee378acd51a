/*
 * Stand-in for Google Analytics (play-services-analytics), which needs Google Play services on a
 * device: hits are kept on this device and "dispatching" hands them over and forgets them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;
    final List<Map<String, String>> localHits = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** Sends the hits kept on the device; with no analytics service to take them, they are dropped. */
    public synchronized void dispatchLocalHits() {
        localHits.clear();
    }
}

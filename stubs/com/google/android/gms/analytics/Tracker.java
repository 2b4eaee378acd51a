/*
 * Stand-in for Google Analytics' Tracker (see GoogleAnalytics): it adds its tracking id and the
 * current screen to each hit and keeps the hit for dispatching.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        synchronized (analytics) {
            analytics.localHits.add(all);
        }
    }
}

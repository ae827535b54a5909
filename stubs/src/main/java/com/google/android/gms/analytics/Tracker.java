// Stand-in for Google Analytics (play-services-analytics) Tracker: keeps its fields, sends no hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    /**
     * Sends nothing in this stub, unlike the real Tracker, which dispatches the hit.
     */
    public void send(Map<String, String> params) {
    }
}

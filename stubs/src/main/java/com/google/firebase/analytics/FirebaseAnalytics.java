// Stand-in for Firebase Analytics: an app instance id made on this device; events and user properties go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void setUserProperty(String name, String value) {
    }

    /**
     * Drops the event in this stub, unlike Firebase, which queues it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }
}

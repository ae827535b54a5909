// Stand-in for the Crashlytics CrashlyticsCore kit (com.crashlytics.sdk.android:crashlytics-core): a kit with nothing to start (no reports are sent).
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit<Void> {
    @Override
    protected Void doInBackground() {
        // Installs no crash handling, unlike the real kit, so crashes go unreported.
        return null;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics-core";
    }
}

// Stand-in for the Twitter kit (com.twitter.sdk.android:twitter 2.x) as a Fabric kit; the timeline stand-ins need no start-up.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit<Void> {
    /**
     * The config is ignored in this stub, unlike the real kit.
     */
    public Twitter(TwitterAuthConfig authConfig) {
    }

    @Override
    protected Void doInBackground() {
        return null;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.twitter.sdk.android:twitter";
    }
}

// Stand-in for the Crashlytics Answers kit's RandomBackoff: another backoff's delay with +/- jitterPercent random spread.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.concurrency.internal.Backoff;

import java.util.Random;

public class RandomBackoff implements Backoff {
    private final Backoff backoff;
    private final double jitterPercent;
    private final Random random = new Random();

    public RandomBackoff(Backoff backoff, double jitterPercent) {
        this.backoff = backoff;
        this.jitterPercent = jitterPercent;
    }

    @Override
    public long getDelayMillis(int retries) {
        double jitter = 1 - jitterPercent + random.nextDouble() * 2 * jitterPercent;
        return (long) (jitter * backoff.getDelayMillis(retries));
    }
}

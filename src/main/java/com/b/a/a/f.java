/*
 * Sends batches of event files through a session analytics sender while throttling attempts. A
 * RetryManager, built over a randomized exponential backoff and a retry-count policy, decides
 * whether a send may be tried now, and each outcome updates its state.
 */
package com.b.a.a;

import com.crashlytics.android.answers.RandomBackoff;
import com.crashlytics.android.answers.RetryManager;
import com.crashlytics.android.answers.SessionAnalyticsFilesSender;
import java.io.File;
import java.util.List;

class f implements io.fabric.sdk.android.services.events.FilesSender {
    private final SessionAnalyticsFilesSender a;
    private final RetryManager b;

    public static f a(SessionAnalyticsFilesSender eventsSender) {
        // The backoff, its random spread and the retry limit are combined into one RetryState that
        // the RetryManager owns.
        io.fabric.sdk.android.services.concurrency.internal.ExponentialBackoff backoff = new io.fabric.sdk.android.services.concurrency.internal.ExponentialBackoff(1000L, 8);
        RandomBackoff randomizedBackoff = new RandomBackoff(backoff,  0.1D);
        io.fabric.sdk.android.services.concurrency.internal.DefaultRetryPolicy retryLimit = new io.fabric.sdk.android.services.concurrency.internal.DefaultRetryPolicy(5);
        io.fabric.sdk.android.services.concurrency.internal.RetryState retryState = new io.fabric.sdk.android.services.concurrency.internal.RetryState(randomizedBackoff, retryLimit);
        RetryManager retryManager = new RetryManager(retryState);
        return new f(eventsSender, retryManager);
    }

    f(SessionAnalyticsFilesSender eventsSender, RetryManager retryManager) {
        this.a = eventsSender;
        this.b = retryManager;
    }

    @Override
    public boolean send(List<File> files) {
        // If the manager refuses, nothing is sent and false is returned; a success resets the
        // backoff, and a failure records this attempt's time.
        boolean result = false;
        long nowNanos = System.nanoTime();
        if (this.b.canRetry(nowNanos)) {
            if (this.a.send(files)) {
                this.b.reset();
                result = true;
            } else {
                this.b.recordRetry(nowNanos);
            }
        }

        return result;
    }
}

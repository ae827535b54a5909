// Stand-in for the Crashlytics Answers kit's RetryManager: allows a retry once the backoff delay since the last one has passed
// and the policy still allows retries (times in nanoseconds).
package com.crashlytics.android.answers;

import io.fabric.sdk.android.services.concurrency.internal.RetryState;

public class RetryManager {
    private long lastRetry;
    private RetryState retryState;

    public RetryManager(RetryState retryState) {
        this.retryState = retryState;
    }

    public boolean canRetry(long timeNanos) {
        return lastRetry == 0 || (retryState.canRetry() && timeNanos - lastRetry >= 1000000L * retryState.getRetryDelay());
    }

    public void recordRetry(long timeNanos) {
        lastRetry = timeNanos;
        retryState = retryState.nextRetryState();
    }

    public void reset() {
        lastRetry = 0;
        retryState = retryState.initialRetryState();
    }
}

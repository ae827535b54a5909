// Stand-in for the Fabric kit framework's RetryState: the retries made so far under a backoff and a policy.
package io.fabric.sdk.android.services.concurrency.internal;

public class RetryState {
    private final int retryCount;
    private final Backoff backoff;
    private final RetryPolicy retryPolicy;

    public RetryState(Backoff backoff, RetryPolicy retryPolicy) {
        this(0, backoff, retryPolicy);
    }

    public RetryState(int retryCount, Backoff backoff, RetryPolicy retryPolicy) {
        this.retryCount = retryCount;
        this.backoff = backoff;
        this.retryPolicy = retryPolicy;
    }

    public boolean canRetry() {
        return retryPolicy.shouldRetry(retryCount);
    }

    public long getRetryDelay() {
        return backoff.getDelayMillis(retryCount);
    }

    public RetryState nextRetryState() {
        return new RetryState(retryCount + 1, backoff, retryPolicy);
    }

    public RetryState initialRetryState() {
        return new RetryState(backoff, retryPolicy);
    }
}

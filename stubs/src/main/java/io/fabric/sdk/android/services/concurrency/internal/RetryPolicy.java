// Stand-in for the Fabric kit framework's RetryPolicy (whether to retry again).
package io.fabric.sdk.android.services.concurrency.internal;

public interface RetryPolicy {
    boolean shouldRetry(int retries);
}

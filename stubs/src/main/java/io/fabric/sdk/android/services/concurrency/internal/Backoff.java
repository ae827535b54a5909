// Stand-in for the Fabric kit framework's Backoff (delay before a retry).
package io.fabric.sdk.android.services.concurrency.internal;

public interface Backoff {
    long getDelayMillis(int retries);
}

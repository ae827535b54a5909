// Stand-in for the Fabric kit framework's DefaultRetryPolicy: retry while fewer than maxRetries were made.
package io.fabric.sdk.android.services.concurrency.internal;

public class DefaultRetryPolicy implements RetryPolicy {
    private final int maxRetries;

    public DefaultRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean shouldRetry(int retries) {
        return retries < maxRetries;
    }
}

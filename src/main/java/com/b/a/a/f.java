package com.b.a.a;

import java.io.File;
import java.util.List;

class f implements io.fabric.sdk.android.services.c.k {
    private final p a;
    private final m b;

    public static f a(p eventsSender) {
        // Backoff starts at 1000 ms with base 8, gets 10% random jitter, and allows at most 5
        // retries.
        io.fabric.sdk.android.services.concurrency.a.d_2 backoff = new io.fabric.sdk.android.services.concurrency.a.d_2(1000L, 8);
        l randomizedBackoff = new l(backoff,  0.1D);
        io.fabric.sdk.android.services.concurrency.a.c_2 retryLimit = new io.fabric.sdk.android.services.concurrency.a.c_2(5);
        io.fabric.sdk.android.services.concurrency.a.g retryState = new io.fabric.sdk.android.services.concurrency.a.g(randomizedBackoff, retryLimit);
        m retryManager = new m(retryState);
        return new f(eventsSender, retryManager);
    }

    f(p eventsSender, m retryManager) {
        this.a = eventsSender;
        this.b = retryManager;
    }

    /**
     * Sends only when the retry manager allows it at this time; success resets the retry state,
     * failure records the attempt time so the next try waits.
     */
    @Override
    public boolean a(List<File> files) {
        boolean result = false;
        long nowNanos = System.nanoTime();
        if (this.b.a(nowNanos)) {
            if (this.a.a(files)) {
                this.b.a();
                result = true;
            } else {
                this.b.b(nowNanos);
            }
        }

        return result;
    }
}

// Stand-in for the Fabric kit framework's SystemCurrentTimeProvider (the wall clock).
package io.fabric.sdk.android.services.common;

public class SystemCurrentTimeProvider {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}

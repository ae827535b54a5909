/*
 * Callback contract for user flows: retry, sign-out, session expiry, keyed int and string values,
 * and enabled changes.
 */
package com.norrilio.gevx2016.aws.callbacks;

public interface AwsUserCallbacks {
    interface Listener{
        void onRetry();
        void onSignedOut();
        void onSessionExpired();
        void onIntSet(String key, int userId);
        void onStringSet(String key, String value);
        void onEnabledChanged(boolean isEnabled);
    }
}

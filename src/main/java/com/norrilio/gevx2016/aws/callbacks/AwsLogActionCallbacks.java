/*
 * Callback contract for logged actions, per-user messages, keyed int and string values, session
 * expiry, sign-out and enabled-state changes.
 */
package com.norrilio.gevx2016.aws.callbacks;

import com.norrilio.gevx2016.aws.model.AWSLogAction;

public interface AwsLogActionCallbacks {
    interface Listener{
        void onLogAction(AWSLogAction awsLogAction);
        void onIntSet(String key, int userId);
        void onSessionExpired();
        void onMessage(String userId);
        void onStringSet(String key, String value);
        void onSignedOut();
        void onEnabledChanged(boolean isEnabled);
    }
}

/*
 * Callback contract for logged actions, loaded users, keyed int and string values, session expiry,
 * sign-out, and changes to enabled and visible state, with no retry or failure callbacks.
 */
package com.norrilio.gevx2016.aws.callbacks;

import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.model.User;

public interface AwsLogCallbacks {
    interface Listener{
        void onIntSet(String key, int userId);
        void onStringSet(String key, String value);
        void onLogAction(AWSLogAction awsLoggedInfo);
        void onUserLoaded(User user);
        void onSessionExpired();
        void onSignedOut();
        void onEnabledChanged(boolean isEnabled);
        void onVisibleChanged(boolean show);
    }
}

/*
 * Callback contract covering logged actions, loaded users, keyed int and string values, session
 * expiry, sign-out, retry, failure, and changes to enabled and visible state.
 */
package com.norrilio.gevx2016.aws.callbacks;

import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.model.User;

public interface AwsFullCallbacks {
    interface Listener{
        void onIntSet(String key, int userId);
        void onStringSet(String key, String value);
        void onLogAction(AWSLogAction action);
        void onUserLoaded(User user);
        void onSessionExpired();
        void onSignedOut();
        void onRetry();
        void onFailure();
        void onEnabledChanged(boolean isEnabled);
        void onVisibleChanged(boolean show);
    }
}

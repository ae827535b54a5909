/*
 * Callback contract for account flows. It reports keyed int and string values, the AWS account
 * status, session expiry, failure, sign-out, retry and completion, and it includes a per-user
 * allow check.
 */
package com.norrilio.gevx2016.aws.callbacks;

import com.norrilio.gevx2016.aws.model.AWSAccountStatus;

public interface AwsAccountCallbacks {

    interface Listener{
        void onIntSet(String key, int userId);
        void onStringSet(String key, String value);
        void onAccountStatus(AWSAccountStatus awsAccountStatus);
        void onSessionExpired();
        void onFailure();
        void onSignedOut();
        void onRetry();
        void onComplete();
        boolean isAllowed(String userId);
        void onEnabledChanged(boolean isEnabled);
    }
}

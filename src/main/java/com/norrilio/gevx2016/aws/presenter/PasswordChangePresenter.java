/*
 * Sets a new password from a reset code, first checking it against the password policy in the user
 * pool configuration for the current event id. changePassword validates the inputs, fetches the
 * configuration and hands the policy to updatePassword. updatePassword either shows the policy
 * errors or starts AuthService.resetPassword. The inProgress flag is shared across these steps to
 * ignore repeated calls.
 */
package com.norrilio.gevx2016.aws.presenter;

import android.text.TextUtils;
import android.view.View;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsUserCallbacks;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.aws.model.PasswordPolicy;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.ResourceProvider;

import sg.org.isca.isca_practitioners_conference.R;

public class PasswordChangePresenter {
    private final AwsUserCallbacks.Listener view;
    private final AuthService authService;
    private final ResourceProvider resourceProvider;
    /**
     * While true, changePassword returns at once; for example, a second tap during the
     * configuration fetch is dropped. The flag is cleared on every exit path after it is set.
     */
    private boolean inProgress = false;

    public PasswordChangePresenter(AwsUserCallbacks.Listener view,
            AuthService authService,
            ResourceProvider resourceProvider) {
        this.view = view;
        this.authService = authService;
        this.resourceProvider = resourceProvider;
    }

    public void changePassword(final String code, final String password) {
        if (!inProgress) {
            inProgress = true;

            view.onSessionExpired();

            // The code is checked before the password, so with both empty only onSignedOut fires.
            // Each early return clears the guard, so a corrected retry can proceed.
            if (TextUtils.isEmpty(code)) {
                view.onSignedOut();
                inProgress = false;
                return;
            }

            if (TextUtils.isEmpty(password)) {
                view.onRetry();
                inProgress = false;
                return;
            }

            view.onIntSet(resourceProvider.getString(R.string.progress_checking_password_strength), View.VISIBLE);
            authService.getUserPoolConfig(EventManager.getInstance().getEventId(), new AuthService.ConfigCallback<GetUserPoolConfigResponse>() {
                @Override
                public void onSuccess(GetUserPoolConfigResponse result) {
                    // A null policy makes updatePassword skip validation and go straight to the
                    // reset.
                    PasswordPolicy passwordPolicy = result.getPasswordPolicy();
                    updatePassword(passwordPolicy, code, password);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The guard is cleared, progress is hidden and the error is shown.
                    inProgress = false;
                    view.onStringSet(resourceProvider.getString(R.string.dialog_title_password_reset_failed), errorMessage);
                }
            });
        }
    }

    private void updatePassword(PasswordPolicy passwordPolicy,
            String code,
            String password) {
        String message = "";
        boolean hasErrors = false;

        // A non-empty string from Validator.getPasswordErrors means the password breaks the
        // policy, and that same string becomes the dialog message.
        if (passwordPolicy != null && !Validator.getPasswordErrors(passwordPolicy, password).isEmpty()) {
            message = Validator.getPasswordErrors(passwordPolicy, password);
            hasErrors = true;
        }

        if (hasErrors) {
            view.onStringSet(resourceProvider.getString(R.string.dialog_title_set_strong_password), message);
            inProgress = false;
        } else {
            // The guard is cleared before resetPassword starts, so it covers only the
            // configuration fetch, not the reset itself.
            inProgress = false;

            view.onSessionExpired();
            view.onIntSet(resourceProvider.getString(R.string.progress_title_updating_password), View.VISIBLE);
                        view.onEnabledChanged(false);
                        authService.resetPassword(password, code);
        }
    }

    /**
     * Not guarded by inProgress, so it can run while a password change is pending. Like
     * updatePassword, it passes no callback to AuthService.
     */
    public void resendResetCode(final String username) {
        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_title_resending_reset_code), View.VISIBLE);
        view.onEnabledChanged(false);

        authService.forgotPassword(username);
    }
}

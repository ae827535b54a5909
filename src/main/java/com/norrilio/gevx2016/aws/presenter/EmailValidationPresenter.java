/*
 * Checks an entered email address and sends the view to the next step based on the server's
 * answer. validateEmail rejects empty or disallowed input locally. It then shows progress,
 * disables input and calls AuthService.verifyEmail. The callback re-enables input and maps the
 * response's valid, exists, enabled and status flags to a single view call.
 */
package com.norrilio.gevx2016.aws.presenter;

import android.text.TextUtils;
import android.view.View;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsAccountCallbacks;
import com.norrilio.gevx2016.aws.model.AWSAccountStatus;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.helpers.ResourceProvider;

import sg.org.isca.isca_practitioners_conference.R;

public class EmailValidationPresenter {
    private final AwsAccountCallbacks.Listener view;
    private final AuthService authService;
    private final ResourceProvider resourceProvider;

    public EmailValidationPresenter(AwsAccountCallbacks.Listener view,
            AuthService authService,
            ResourceProvider resourceProvider) {
        this.view = view;
        this.authService = authService;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns early without any request when the email is empty or view.isAllowed rejects it; in
     * both cases the progress indicator and input state are left as they were.
     */
    public void validateEmail(final String email) {
        if (TextUtils.isEmpty(email)) {
            view.onSignedOut();
            return;
        }

        if (!view.isAllowed(email)) {
            view.onStringSet(resourceProvider.getString(R.string.dialog_title_invalid_email_address),
                    resourceProvider.getString(R.string.dialog_message_invalid_email_address));
            return;
        }

        // onSessionExpired runs before the progress indicator is shown, and only for input that
        // passed both local checks.
        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_validating_email_id), View.VISIBLE);
        view.onEnabledChanged(false);
        authService.verifyEmail(email, new AuthService.VerifyEmailCallback<VerifyEmailResponse>() {
            @Override
            public void onSuccess(VerifyEmailResponse result) {
                // Progress is hidden and input re-enabled before branching, so every successful
                // response leaves the view enabled, whichever branch follows.
                view.onIntSet("", View.GONE);
                view.onEnabledChanged(true);
                if (result.isEmailValid()) {
                    // The username is saved for any valid email, even when the account then turns
                    // out to be missing, disabled or in an unhandled status.
                    authService.saveUsername(email);
                    if (result.isAccountExists()) {
                        if (result.isAccountEnabled()) {
                            // For example, a valid, existing, enabled account in CONFIRMED status
                            // goes to onFailure. UNCONFIRMED passes its status to onAccountStatus,
                            // and RESET_REQUIRED goes to onRetry.
                            if (result.getAwsAccountStatus() == AWSAccountStatus.CONFIRMED) {
                                view.onFailure();
                            } else if (result.getAwsAccountStatus() == AWSAccountStatus.UNCONFIRMED) {
                                view.onAccountStatus(result.getAwsAccountStatus());
                            } else if (result.getAwsAccountStatus() == AWSAccountStatus.RESET_REQUIRED) {
                                view.onRetry();
                            } else {
                                // Unhandled scenario
                                view.onStringSet(resourceProvider.getString(R.string.dialog_title_invalid_account),
                                        resourceProvider.getString(R.string.dialog_message_invalid_account_status));
                            }
                        } else {
                            // Account is disabled
                            view.onStringSet(resourceProvider.getString(R.string.dialog_title_account_disabled),
                                    resourceProvider.getString(R.string.dialog_message_disabled_account));
                        }
                    } else {
                        // No account registered for this email yet
                        view.onComplete();

                    }
                } else {
                    // An invalid email gets the unregistered-address dialog; the existence,
                    // enabled and status flags are not read in that case.
                    view.onStringSet(resourceProvider.getString(R.string.dialog_title_unregistered_email_address),
                            resourceProvider.getString(R.string.dialog_message_email_address_does_not_exist));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // The error text from AuthService becomes the dialog message under a fixed title.
                view.onStringSet(resourceProvider.getString(R.string.dialog_title_email_address_validation_failed), errorMessage);
            }
        });
    }
}

/*
 * Creates an account after checking the password against the policy from the user pool
 * configuration for the current event id. signUp rejects an empty password, shows progress and
 * fetches the configuration. createAccount then either shows the policy errors or calls
 * AuthService.signUp and reports the result to the view.
 */
package com.norrilio.gevx2016.aws.presenter;

import android.text.TextUtils;
import android.view.View;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsLogActionCallbacks;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.aws.model.PasswordPolicy;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.ResourceProvider;

import sg.org.isca.isca_practitioners_conference.R;

public class SignUpPresenter {
    private final AwsLogActionCallbacks.Listener view;
    private final AuthService authService;
    private final ResourceProvider resourceProvider;

    public SignUpPresenter(AwsLogActionCallbacks.Listener view,
            AuthService authService,
            ResourceProvider resourceProvider) {
        this.view = view;
        this.authService = authService;
        this.resourceProvider = resourceProvider;
    }

    public void signUp(final String username, final String email, final String password) {
        // Only the password is required here; username and email go to AuthService unchecked.
        if (TextUtils.isEmpty(password)) {
            view.onSignedOut();
            return;
        }

        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_checking_password_strength), View.VISIBLE);
        // The event id from EventManager selects which configuration, and so which password
        // policy, is applied.
        authService.getUserPoolConfig(EventManager.getInstance().getEventId(), new AuthService.ConfigCallback<GetUserPoolConfigResponse>() {
            @Override
            public void onSuccess(GetUserPoolConfigResponse result) {
                PasswordPolicy passwordPolicy = result.getPasswordPolicy();
                createAccount(passwordPolicy, password, username, email);
            }

            // A config failure is reported to the view as an account setup error.
            @Override
            public void onFailure(String errorMessage) {
                view.onStringSet(resourceProvider.getString(R.string.dialog_title_account_setup_failed), errorMessage);
            }
        });
    }

    private void createAccount(PasswordPolicy passwordPolicy, final String password, final String username, final String email) {
        String message = "";
        boolean hasErrors = false;

        // With a null policy the password is accepted as is. Otherwise, any non-empty error text
        // from Validator blocks the sign-up and is shown as the dialog message.
        if (passwordPolicy != null && !Validator.getPasswordErrors(passwordPolicy, password).isEmpty()) {
            message = Validator.getPasswordErrors(passwordPolicy, password);
            hasErrors = true;
        }

        if (hasErrors) {
            view.onStringSet(resourceProvider.getString(R.string.dialog_title_set_strong_password), message);
        } else {
            // onSessionExpired is sent a second time once the policy check passes. The progress
            // text then switches to the setting-password message and input is disabled.
            view.onSessionExpired();
            view.onIntSet(resourceProvider.getString(R.string.progress_setting_password), View.VISIBLE);
            view.onEnabledChanged(false);
            authService.signUp(username, email, password, new AuthService.SignUpCallback() {
                @Override
                public void onSuccess(boolean result) {
                    // SIGN_UP is logged for every successful call, whatever the boolean result.
                    view.onLogAction(AWSLogAction.SIGN_UP);

                    // A false result passes the entered password on to view.onMessage; a true
                    // result ends after the log.
                    if (!result) {
                        view.onMessage(password);
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // A sign-up failure and a configuration failure share this one dialog title.
                    view.onStringSet(resourceProvider.getString(R.string.dialog_title_account_setup_failed), errorMessage);
                }
            });
        }
    }
}

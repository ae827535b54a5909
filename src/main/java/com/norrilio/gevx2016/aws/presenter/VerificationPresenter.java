/*
 * Handles the email verification step: resending the confirmation code and confirming a sign-up
 * with the entered code. verifyCode calls AuthService.confirmSignUp. Unless the caller's status is
 * UNCONFIRMED, it then chains a login with the supplied password and a profile fetch, so one code
 * entry can end with the user signed in.
 */
package com.norrilio.gevx2016.aws.presenter;

import android.text.TextUtils;
import android.view.View;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsFullCallbacks;
import com.norrilio.gevx2016.aws.model.AWSAccountStatus;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.User;

import sg.org.isca.isca_practitioners_conference.R;

public class VerificationPresenter {
    private final AwsFullCallbacks.Listener view;
    private final AuthService authService;
    private final ResourceProvider resourceProvider;

    public VerificationPresenter(AwsFullCallbacks.Listener view,
            AuthService authService,
            ResourceProvider resourceProvider) {
        this.view = view;
        this.authService = authService;
        this.resourceProvider = resourceProvider;
    }

    /**
     * On success the action is logged as RESET_PASSWORD, progress is hidden, input re-enabled and
     * onRetry sent. A failure shows a dialog with the error text.
     */
    public void resendVerificationCode(final String username) {
        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_title_resending_verification_code), View.VISIBLE);
        view.onEnabledChanged(false);
        authService.resendConfirmationCode(username, new AuthService.ResendCallback<CognitoUserCodeDeliveryDetails>() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails result) {
                view.onLogAction(AWSLogAction.RESET_PASSWORD);

                view.onIntSet("", View.INVISIBLE);
                view.onEnabledChanged(true);
                view.onRetry();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.onStringSet(resourceProvider.getString(R.string.dialog_title_email_verification_failed),
                        errorMessage);
            }
        });
    }

    /**
     * The status argument, not anything returned by confirmSignUp, decides whether to log in
     * afterwards. The password is used only on the non-UNCONFIRMED path.
     */
    public void verifyCode(final AWSAccountStatus status, final String username, final String password, final String code) {
        view.onSessionExpired();

        // onSessionExpired fires before this empty-code check, so an empty code produces
        // onSessionExpired followed by onSignedOut and nothing else.
        if (TextUtils.isEmpty(code)) {
            view.onSignedOut();
            return;
        }

        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_title_verifying_code), View.VISIBLE);
        view.onEnabledChanged(false);
        authService.confirmSignUp(username, code, new AuthService.VerifyCallback() {
            @Override
            public void onSuccess() {
                view.onLogAction(AWSLogAction.VERIFY_EMAIL);

                // For example, a status of UNCONFIRMED re-enables the view and calls onFailure
                // with no login. CONFIRMED, RESET_REQUIRED or null goes on to log in.
                if (status == AWSAccountStatus.UNCONFIRMED) {
                    view.onIntSet("", View.INVISIBLE);
                    view.onEnabledChanged(true);
                    view.onFailure();
                } else {
                    // Only the progress text changes here. Input stays disabled from before
                    // confirmSignUp until onProfileLoaded re-enables it.
                    view.onIntSet(resourceProvider.getString(R.string.progress_authenticating_user), View.VISIBLE);
                    authService.login(username, password, new AuthService.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            authService.fetchUserProfile(new AuthService.ProfileCallback<User>() {
                                @Override
                                public void onProfileLoaded(User result) {
                                    // VERIFY_EMAIL was already logged, so a full path logs two
                                    // actions: VERIFY_EMAIL, then LOGIN.
                                    view.onLogAction(AWSLogAction.LOGIN);
                                    view.onIntSet("", View.INVISIBLE);
                                    view.onEnabledChanged(true);

                                    // A null profile skips onUserLoaded but still reports
                                    // onVisibleChanged(true).
                                    if (result != null) {
                                        view.onUserLoaded(result);
                                    }

                                    view.onVisibleChanged(true);
                                }

                                @Override
                                public void onProfileError(String errorCode, String errorMessage) {
                                    // A profile failure only sends onVisibleChanged(false), after
                                    // the code has been confirmed and the login has succeeded.
                                    view.onVisibleChanged(false);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            // The login's error code is dropped. Its message is shown under the
                            // verification-failed title, the same title used when confirmation
                            // itself fails.
                            view.onStringSet(resourceProvider.getString(R.string.dialog_title_email_verification_failed),
                                    errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                view.onStringSet(resourceProvider.getString(R.string.dialog_title_email_verification_failed),
                        errorMessage);
            }
        });
    }
}

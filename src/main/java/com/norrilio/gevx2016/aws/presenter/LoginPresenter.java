/*
 * Drives sign-in: it starts a password-reset code request, logs a user in and then loads their
 * profile, and can trigger a user pool configuration fetch. A successful login followed by a
 * profile load moves the injected PrivateAppStateMachine to its logged-in state.
 */
package com.norrilio.gevx2016.aws.presenter;

import android.text.TextUtils;
import android.view.View;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsLogCallbacks;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

import sg.org.isca.isca_practitioners_conference.R;

public class LoginPresenter {
    private final AwsLogCallbacks.Listener view;
    private final AuthService authService;
    private final ResourceProvider resourceProvider;
    private PrivateAppStateMachine stateMachine;

    public LoginPresenter(AwsLogCallbacks.Listener view,
            AuthService authService,
            ResourceProvider resourceProvider,
            PrivateAppStateMachine stateMachine) {
        this.view = view;
        this.authService = authService;
        this.resourceProvider = resourceProvider;
        this.stateMachine = stateMachine;
    }

    /**
     * No callback is passed to forgotPassword, so nothing in this class reverses the progress
     * indicator and disabled input set above.
     */
    public void sendVerificationCode(String username) {
        view.onSessionExpired();

        view.onIntSet(resourceProvider.getString(R.string.progress_sending_verification_code), View.VISIBLE);
        view.onEnabledChanged(false);
        authService.forgotPassword(username);
    }

    public void login(String username, String password) {
        // Only the password is checked for emptiness; an empty username still reaches
        // AuthService.login.
        if (TextUtils.isEmpty(password)) {
            view.onSignedOut();
            return;
        }

        view.onSessionExpired();

        view.onEnabledChanged(false);
        view.onIntSet(resourceProvider.getString(R.string.progress_authenticating_user), View.VISIBLE);
        // Profile loading is chained inside the login success callback, so onUserLoaded and the
        // state change happen only after both calls succeed.
        authService.login(username, password, new AuthService.LoginCallback() {
            @Override
            public void onSuccess() {
                authService.fetchUserProfile(new AuthService.ProfileCallback<User>() {
                    @Override
                    public void onProfileLoaded(User result) {
                        view.onLogAction(AWSLogAction.LOGIN);
                        view.onEnabledChanged(true);
                        view.onIntSet("", View.INVISIBLE);

                        // A null profile still completes the login: the state machine is switched
                        // and onVisibleChanged(true) is sent, and only onUserLoaded is skipped.
                        if (result != null) {
                            view.onUserLoaded(result);
                        }

                        stateMachine.setState(stateMachine.getLoggedInPrivateAppState());
                        view.onVisibleChanged(true);
                    }

                    @Override
                    public void onProfileError(String errorCode, String errorMessage) {
                        // A profile failure after a successful sign-in only calls
                        // onVisibleChanged(false). The state machine is not moved, and progress
                        // and input state are left unchanged.
                        view.onVisibleChanged(false);
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The error code itself is passed as the dialog title, where the other presenters
                // use a string resource.
                view.onStringSet(errorCode, errorMessage);
            }
        });
    }

    public void loadUserPoolConfig(String key) {
        // The response is not used here.
        authService.getUserPoolConfig(key, new AuthService.ConfigCallback<GetUserPoolConfigResponse>() {
            @Override
            public void onSuccess(GetUserPoolConfigResponse result) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }
}

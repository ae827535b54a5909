/*
 * Declares the authentication contract. Most operations are asynchronous and report through one of
 * the nested callback types instead of a return value. The password reset methods report only to
 * registered ResetPasswordListener instances: forgotPassword starts a reset, listeners hear that a
 * code was sent, and resetPassword finishes it with the new password and code.
 */
package com.norrilio.gevx2016.aws.auth;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.model.User;

public interface AuthService {

    interface ConfigCallback<T> {
        void onSuccess(T response);

        void onFailure(String message);
    }

    interface VerifyEmailCallback<T> {
        void onSuccess(T response);

        void onFailure(String message);
    }

    interface VerifyCallback {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * AuthCallback carries no data in either direction, so a failure gives the caller no reason.
     */
    interface AuthCallback {
        void onSuccess();

        void onFailure();
    }

    interface DetailsCallback<T> {
        void onSuccess(T response);

        void onFailure(Exception error);
    }

    interface ResendCallback<T> {
        void onSuccess(T response);

        void onFailure(String error);
    }

    /**
     * Login and profile failures carry both a title and a message, which lets the caller show them
     * separately.
     */
    interface LoginCallback {
        void onSuccess();

        void onFailure(String title, String message);
    }

    interface SignUpCallback {
        /**
         * In the implementation, isRegistered receives Cognito's userConfirmed flag for the newly
         * created account.
         */
        void onSuccess(boolean isRegistered);

        void onFailure(String error);
    }

    interface ProfileCallback<T> {
        void onProfileLoaded(T user);

        void onProfileError(String title, String message);
    }

    /**
     * One listener hears every stage of a reset flow: the code was sent, the password was changed,
     * or the reset failed with a title and message.
     */
    interface ResetPasswordListener {
        void onResetCodeSent();

        void onPasswordReset();

        void onResetFailed(String title, String message);
    }

    void loginWithClientCredentials(AuthCallback callback);

    void verifyEmail(String eventId, VerifyEmailCallback<VerifyEmailResponse> callback);

    void fetchUserProfile(ProfileCallback<User> callback);

    void getUserPoolConfig(String eventId, ConfigCallback<GetUserPoolConfigResponse> callback);

    void getUserDetails(String eventId, DetailsCallback<CognitoUserDetails> callback);

    void signUp(String eventName, String userEmail, String password, SignUpCallback callback);

    void signOut();

    void confirmSignUp(String eventId, String code, VerifyCallback callback);

    void resendConfirmationCode(String eventId, ResendCallback<CognitoUserCodeDeliveryDetails> callback);

    void login(String eventId, String password, LoginCallback callback);

    /**
     * Takes no callback, so outcomes reach a caller only through listeners added with
     * addResetPasswordListener.
     */
    void forgotPassword(String email);

    void addResetPasswordListener(ResetPasswordListener listener);

    void removeResetPasswordListener(ResetPasswordListener listener);

    /**
     * Finishes the flow that forgotPassword began, so it belongs after a listener has heard
     * onResetCodeSent.
     */
    void resetPassword(String password, String verificationCode);

    void saveUsername(String email);

    void restoreSession(AuthCallback callback);

    String getCurrentEmail();
}

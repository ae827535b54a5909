/*
 * Implements the authentication contract on top of a Cognito user pool, a job dispatcher and an
 * OAuth token endpoint. Per-user Cognito calls build the user key by putting the current event id
 * in front of the identifier passed in. They run in the background and turn SDK exceptions into
 * localized titles and messages for the callbacks. Verify-email, pool-config and profile requests
 * go to the dispatcher under a random task id, and their callbacks wait in maps under that id. The
 * matching response posted on the Otto bus is then delivered on the main thread and the entry is
 * removed. Most Cognito outcomes are also queued as log records.
 */
package com.norrilio.gevx2016.aws.auth;

import android.os.Build;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSLogDevicePlatform;
import com.norrilio.gevx2016.aws.model.AWSUserLogsRequest;
import com.norrilio.gevx2016.aws.model.AWSUserPoolConfigResponseWrapper;
import com.norrilio.gevx2016.aws.model.AWSVerifyEmailResponseWrapper;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.aws.model.LogStatus;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.AuthConstants;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sg.org.isca.isca_practitioners_conference.R;

public class AuthServiceImpl implements AuthService {

    /**
     * Pending verify-email callbacks, keyed by the task id sent with the dispatcher job; each
     * entry stays until a response carrying that id arrives on the bus.
     */
    HashMap<String, VerifyEmailCallback<VerifyEmailResponse>> verifyEmailCallbacks = new HashMap<>();
    /**
     * Fields without initializers are filled by component.inject in the constructor and stay null
     * until then.
     */
    JobDispatcher userService;
    UserPoolProvider cognitoProvider;
    Bus eventBus;
    AppExecutors executors;
    SessionState preferences;
    CachePrefs appSession;
    /**
     * Pending profile callbacks, keyed and cleared the same way as verifyEmailCallbacks.
     */
    HashMap<String, ProfileCallback<User>> profileCallbacks = new HashMap<>();
    /**
     * Pending pool-config callbacks; only used when no cached config exists at call time.
     */
    HashMap<String, ConfigCallback<GetUserPoolConfigResponse>> configCallbacks = new HashMap<>();
    ResourceProvider resources;
    /**
     * Listeners told about each step of a password reset; addResetPasswordListener keeps null and
     * duplicates out.
     */
    private List<ResetPasswordListener> resetListeners = new ArrayList<>();
    /**
     * Continuation handed over by Cognito once a reset code has been sent; resetPassword resumes
     * the same flow through it.
     */
    private ForgotPasswordContinuation resetContinuation;

    HeaderInterceptor tokenManager;
    ApiService oauthService;

    public AuthServiceImpl(AppComponent component) {
        // Injection has to come first because eventBus is null until it runs; registering is what
        // lets the @Subscribe methods below receive response wrappers.
        component.inject(this);
        eventBus.register(this);
    }

    @Override
    public void signOut() {
        // Signs out whichever user the pool reports as current, rather than one built from an
        // event id.
        cognitoProvider.getUserPool().getCurrentUser().signOut();

        // log action
        logAction(AWSLogAction.SIGN_OUT, LogStatus.SUCCESS, "");
    }

    @Override
    public void getUserDetails(String eventId, final DetailsCallback<CognitoUserDetails> callback) {
        String userId = EventManager.getInstance().getEventId() + eventId;
        CognitoUser user = cognitoProvider.getUserPool().getUser(userId);

        user.getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                callback.onSuccess(cognitoUserDetails);
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        });
    }

    @Override
    public void getUserPoolConfig(String eventId, ConfigCallback<GetUserPoolConfigResponse> callback) {
        // A cached config answers the callback synchronously, before this method returns; once a
        // successful response has been cached, later calls skip the dispatcher.
        if (getCachedUserPoolConfig() != null) {
            callback.onSuccess(getCachedUserPoolConfig());
        } else {
            // A fresh UUID is the correlation key, so the containsKey check only guards against a
            // collision.
            String taskId = UUID.randomUUID().toString();
            if (!configCallbacks.containsKey(taskId)) {
                configCallbacks.put(taskId, callback);
            }
            // The job is queued through enqueueAwsVerifyEmail with the given event id. The
            // callback fires only when an AWSUserPoolConfigResponseWrapper carrying this task id
            // is posted on the bus.
            userService.enqueueAwsVerifyEmail(eventId, taskId);
        }
    }

    @Override
    public void verifyEmail(String eventId, VerifyEmailCallback<VerifyEmailResponse> callback) {
        String taskId = UUID.randomUUID().toString();
        if (!verifyEmailCallbacks.containsKey(taskId)) {
            verifyEmailCallbacks.put(taskId, callback);
        }

        // Both the current event id and the argument go to the dispatcher; the reply is matched by
        // task id in onAWSVerifyEmailResponseReceived.
        String currentEventId = EventManager.getInstance().getEventId();
        userService.enqueueVerifyEmail(currentEventId, eventId, taskId);
    }

    @Override
    public void fetchUserProfile(ProfileCallback<User> callback) {
        // When isProfileModule is false, no request is made and the callback receives null
        // synchronously.
        if (appSession.getColorConfig().isProfileModule()) {
            String mTaskId = UUID.randomUUID().toString();
            if (!profileCallbacks.containsKey(mTaskId)) {
                profileCallbacks.put(mTaskId, callback);
            }
            userService.enqueueFetchCognitoUserProfile(mTaskId);
        } else {
            callback.onProfileLoaded(null);
        }
    }

    @Override
    public void signUp(String eventName, String userEmail, String password, final SignUpCallback callback) {

        String currentEventId = EventManager.getInstance().getEventId();
        String userId = currentEventId + userEmail;

        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        // Every sign-up gets the attendee role plus the event name, current event id and email as
        // attributes.
        userAttributes.addAttribute("custom:role", "attendee");

        // In the conference app the app name replaces the eventName argument, which is then
        // ignored.
        if (ConferenceCheck.isConferenceApp()) {
            userAttributes.addAttribute("custom:eventName", EventManager.getInstance().getAppName());
        } else {
            userAttributes.addAttribute("custom:eventName", eventName);
        }

        userAttributes.addAttribute("custom:eventId", currentEventId);
        userAttributes.addAttribute("email", userEmail);

        // No validation data is sent. The callback receives only Cognito's userConfirmed flag, and
        // the code delivery details are dropped.
        cognitoProvider.getUserPool().signUpInBackground(userId, password, userAttributes, null, new SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser cognitoUser, boolean userConfirmed, CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                callback.onSuccess(userConfirmed);

                // log action
                logAction(AWSLogAction.SIGN_UP, LogStatus.SUCCESS, "");
            }

            @Override
            public void onFailure(Exception exception) {
                // The user sees the trimmed SDK message while the log keeps the full exception
                // message.
                String errorMsg = getErrorMessage(exception);
                callback.onFailure(errorMsg);

                // log action
                logAction(AWSLogAction.SIGN_UP, LogStatus.FAIL, exception.getMessage());
            }
        });
    }

    @Override
    public void confirmSignUp(String eventId, String code, final VerifyCallback callback) {

        String currentEventId = EventManager.getInstance().getEventId();
        String userId = currentEventId + eventId;

        // true is passed as the SDK's forcedAliasCreation flag.
        cognitoProvider.getUserPool().getUser(userId).confirmSignUpInBackground(code, true, new GenericHandler() {
            @Override
            public void onSuccess() {
                callback.onSuccess();

                // log action
                logAction(AWSLogAction.VERIFY_EMAIL, LogStatus.SUCCESS, "");
            }

            @Override
            public void onFailure(Exception exception) {

                // Exceptions are matched by exact canonical class name, so a subclass of
                // CodeMismatchException falls into the generic branch. Only a code mismatch shows
                // the SDK's own trimmed text.
                String canonicalName = exception.getClass().getCanonicalName();
                String errorMsg;
                if (canonicalName.equalsIgnoreCase(CodeMismatchException.class.getCanonicalName())) {
                    errorMsg = getErrorMessage(exception);
                } else {
                    errorMsg = resources.getString(R.string.dialog_message_verification_request_failed);
                }
                callback.onFailure(errorMsg);

                // log action
                logAction(AWSLogAction.VERIFY_EMAIL, LogStatus.FAIL, exception.getMessage());
            }
        });
    }

    @Override
    public void resendConfirmationCode(String eventId, final ResendCallback<CognitoUserCodeDeliveryDetails> callback) {
        String currentEventId = EventManager.getInstance().getEventId();
        String userId = currentEventId + eventId;

        cognitoProvider.getUserPool().getUser(userId).resendConfirmationCodeInBackground(new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
                callback.onSuccess(cognitoUserCodeDeliveryDetails);

                // log action
                logAction(AWSLogAction.RESEND_VERIFICATION_CODE, LogStatus.SUCCESS, "");
            }

            @Override
            public void onFailure(Exception exception) {
                String canonicalName = exception.getClass().getCanonicalName();
                String errorMsg;
                // Reaching the resend limit gives a fixed localized message, and any other error
                // shows the trimmed SDK text, the reverse of the choice in confirmSignUp.
                if (canonicalName.equalsIgnoreCase(LimitExceededException.class.getCanonicalName())) {
                    errorMsg = resources.getString(R.string.dialog_message_limit_reached);
                } else {
                    errorMsg = getErrorMessage(exception);
                }
                callback.onFailure(errorMsg);

                // log action
                logAction(AWSLogAction.RESEND_VERIFICATION_CODE, LogStatus.FAIL, exception.getMessage());
            }
        });
    }

    // Logs in a user in the background, saves the user's session and notifies the result through the callback
    @Override
    public void login(String eventId, final String password, final LoginCallback callback) {
        String currentEventId = EventManager.getInstance().getEventId();
        // Final because the handler reads it again after the session step to fetch details.
        final String userId = currentEventId + eventId;
        CognitoUser cognitoUser = cognitoProvider.getUserPool().getUser(userId);

        // Login takes two background steps, first a session and then the user details. The session
        // is cached and success reported only after the details call also succeeds.
        cognitoUser.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(final CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {

                // A new CognitoUser is looked up for the same key instead of capturing the outer
                // one.
                CognitoUser cognitoUser = cognitoProvider.getUserPool().getUser(userId);
                cognitoUser.getDetailsInBackground(new GetDetailsHandler() {
                    @Override
                    public void onSuccess(CognitoUserDetails cognitoUserDetails) {

                        // The session is saved before callback.onSuccess, so the listener can
                        // already read it from CachePrefs.
                        CachePrefs.requireInstance().saveCognitoSession(cognitoUserSession);

                        callback.onSuccess();

                        // log action
                        logAction(AWSLogAction.LOGIN, LogStatus.SUCCESS, "");
                    }

                    @Override
                    public void onFailure(Exception exception) {

                        String errorMsg = getErrorMessage(exception);
                        // A failure in the details step keeps the login-failed title but shows the
                        // trimmed SDK message.
                        callback.onFailure(resources.getString(R.string.dialog_title_login_failed), errorMsg);

                        // log action
                        logAction(AWSLogAction.LOGIN, LogStatus.FAIL, exception.getMessage());
                    }
                });
            }

            // MFA and custom challenge requests are left empty, so on those paths neither callback
            // method is invoked.
            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                String canonicalName = exception.getClass().getCanonicalName();
                String errorTitle, errorMsg;
                // Only an exact NotAuthorizedException class is reported as a wrong password;
                // everything else gets the generic login-failed pair.
                if (canonicalName.equalsIgnoreCase(NotAuthorizedException.class.getCanonicalName())) {
                    errorTitle = resources.getString(R.string.dialog_title_wrong_password);
                    errorMsg = resources.getString(R.string.dialog_message_wrong_password);
                } else {
                    errorTitle = resources.getString(R.string.dialog_title_login_failed);
                    errorMsg = resources.getString(R.string.dialog_message_login_failed);
                }
                callback.onFailure(errorTitle, errorMsg);

                // log action
                logAction(AWSLogAction.LOGIN, LogStatus.FAIL, exception.getMessage());
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {

                AuthenticationDetails authenticationDetails = new AuthenticationDetails(userId, password, null);
                authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                authenticationContinuation.continueTask();
            }
        });
    }

    @Override
    public void forgotPassword(String eventId) {
        String currentEventId = EventManager.getInstance().getEventId();
        String userId = currentEventId + eventId;
        CognitoUser cognitoUser = cognitoProvider.getUserPool().getUser(userId);

        cognitoUser.forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                // Reached after resetPassword has continued the task with the new password and
                // code.
                for (ResetPasswordListener listener : resetListeners) {
                    listener.onPasswordReset();
                }

                // log action
                logAction(AWSLogAction.RESET_PASSWORD, LogStatus.SUCCESS, "");
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                // Stored so resetPassword can resume this flow, so this step must have happened
                // before resetPassword is called.
                resetContinuation = forgotPasswordContinuation;
                for (ResetPasswordListener listener : resetListeners) {
                    listener.onResetCodeSent();
                }

                // log action
                logAction(AWSLogAction.FORGOT_PASSWORD, LogStatus.SUCCESS, "");
            }

            @Override
            public void onFailure(Exception exception) {
                String canonicalName = exception.getClass().getCanonicalName();
                String errorTitle, errorMsg;
                // Only the limit case is logged as FORGOT_PASSWORD. A code mismatch or any other
                // error comes from the reset step and is logged as RESET_PASSWORD. Classes are
                // again compared by exact name.
                if (canonicalName.equalsIgnoreCase(LimitExceededException.class.getCanonicalName())) {
                    errorTitle = resources.getString(R.string.dialog_title_forgot_password_error);
                    errorMsg = resources.getString(R.string.dialog_message_limit_reached_forgot_password);

                    // log action
                    logAction(AWSLogAction.FORGOT_PASSWORD, LogStatus.FAIL, exception.getMessage());
                } else if (canonicalName.equalsIgnoreCase(CodeMismatchException.class.getCanonicalName())) {
                    errorTitle = resources.getString(R.string.dialog_title_wrong_verification_code);
                    errorMsg = getErrorMessage(exception);

                    // log action
                    logAction(AWSLogAction.RESET_PASSWORD, LogStatus.FAIL, exception.getMessage());
                } else {
                    errorTitle = resources.getString(R.string.dialog_title_password_reset_failed);
                    errorMsg = resources.getString(R.string.dialog_message_password_reset_failed);

                    // log action
                    logAction(AWSLogAction.RESET_PASSWORD, LogStatus.FAIL, exception.getMessage());
                }
                // Every listener gets the same title and message.
                for (ResetPasswordListener listener : resetListeners) {
                    listener.onResetFailed(errorTitle, errorMsg);
                }
            }
        });
    }

    @Override
    public void saveUsername(String username) {
        // The stored address feeds getCurrentEmail, the user key in restoreSession and the email
        // on every log record.
        CachePrefs.requireInstance().saveAwsEmailId(username);
    }

    @Override
    public void addResetPasswordListener(ResetPasswordListener listener) {
        // Ignoring null and already registered listeners means each listener hears an event once.
        if (listener != null && !resetListeners.contains(listener)) {
            resetListeners.add(listener);
        }
    }

    @Override
    public void removeResetPasswordListener(ResetPasswordListener listener) {
        // Removing a listener that was never added changes nothing.
        if (listener != null) {
            resetListeners.remove(listener);
        }
    }

    @Override
    public String getCurrentEmail() {
        return CachePrefs.requireInstance().getAwsEmailId();
    }

    @Subscribe
    public void onAWSVerifyEmailResponseReceived(final AWSVerifyEmailResponseWrapper response) {
        // The handler moves to the main thread before touching the callback map, so callbacks run
        // there. A response whose id has no entry, such as one meant for another requester, is
        // ignored.
        executors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (verifyEmailCallbacks.containsKey(response.getRequestId())) {
                    // Grab the callback registered for this request
                    VerifyEmailCallback<VerifyEmailResponse> callback = verifyEmailCallbacks.get(response.getRequestId());

                    // If request is successful
                    if (response.getResponseStatus() == ResponseStatus.SUCCESS) {
                        // Notify callback with result
                        callback.onSuccess(response.getVerifyEmailResponse());
                    } else {
                        // Notify callback with failure
                        callback.onFailure(response.getError());
                    }
                    // Removing after notifying means a repeated response with the same id finds
                    // nothing.
                    verifyEmailCallbacks.remove(response.getRequestId());
                }
            }
        });
    }

    @Subscribe
    public void onAWSFetchUserProfileResponseReceived(final UserResponseWrapper response) {
        executors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Any failure is reported with the fixed login-failed title and message; the
                // response's own error is not used.
                if (profileCallbacks.containsKey(response.getId())) {
                    // Grab the callback registered for this request
                    ProfileCallback<User> callback = profileCallbacks.get(response.getId());

                    // If request is successful
                    if (response.getResponseStatus() == ResponseStatus.SUCCESS) {
                        // Notify callback with result
                        callback.onProfileLoaded(response.getUser());
                    } else {
                        // Notify callback with failure
                        callback.onProfileError(resources.getString(R.string.dialog_title_login_failed),
                                resources.getString(R.string.dialog_message_login_failed));
                    }
                    profileCallbacks.remove(response.getId());
                }
            }
        });
    }

    @Subscribe
    public void onAWSUserPoolConfigResponseReceived(final AWSUserPoolConfigResponseWrapper response) {
        executors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (configCallbacks.containsKey(response.getRequestId())) {
                    // Grab the callback registered for this request
                    ConfigCallback<GetUserPoolConfigResponse> callback = configCallbacks.get(response.getRequestId());

                    // If request is successful
                    if (response.getResponseStatus() == ResponseStatus.SUCCESS) {
                        // Cache whole pool config object
                        cacheUserPoolConfig(response.getGetUserPoolConfigResponse());

                        // Notify callback with result
                        callback.onSuccess(response.getGetUserPoolConfigResponse());
                    } else {
                        // Notify callback with failure
                        callback.onFailure(response.getError());
                    }
                    configCallbacks.remove(response.getRequestId());
                }
            }
        });
    }

    // Keeps only the part of the message before the first "("
    private String getErrorMessage(Exception ex) {
        String message;
        // A null exception yields an empty string.
        if (ex == null) {
            message = "";
        } else {
            // "Wrong code (Service: X)" becomes "Wrong code " with the trailing space kept. A
            // message made only of '(' characters splits into an empty array, and the localized
            // message is used instead.
            String[] errorArray = ex.getMessage().split("\\(");
            message = errorArray.length >= 1 ? errorArray[0] : ex.getLocalizedMessage();
        }
        return message;
    }

    @Override
    public void resetPassword(String newPassword, String verificationCode) {
        // Uses the continuation saved in getResetCode. continueTask sends both values, and the
        // outcome arrives in that handler's onSuccess or onFailure.
        resetContinuation.setPassword(newPassword);
        resetContinuation.setVerificationCode(verificationCode);
        resetContinuation.continueTask();
    }

    public void cacheUserPoolConfig(GetUserPoolConfigResponse response) {
        // The saved copy is what getCachedUserPoolConfig reads back.
        CachePrefs.requireInstance().saveUserPoolConfig(response);
    }

    @Override
    public void restoreSession(final AuthCallback callback) {
        String currentEventId = EventManager.getInstance().getEventId();
        // The key is built from the email saved by saveUsername instead of from an argument.
        String savedEmailId = getCurrentEmail();
        String userId = currentEventId + savedEmailId;

        cognitoProvider.getUserPool().getUser(userId).getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                // On success the returned session replaces the cached one before the caller is
                // told.
                CachePrefs.requireInstance().saveCognitoSession(userSession);
                callback.onSuccess();
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {

            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                // Every failure, whatever the exception, is reported without detail.
                callback.onFailure();
            }
        });
    }

    /**
     * Requests an access token using the client credentials grant.
     */
    @Override
    public void loginWithClientCredentials(final AuthCallback callback) {
        // Prepare default headers
        HeaderInterceptor.Params.HeaderMap defaultHeaders = new HeaderInterceptor.Params.HeaderMap(AuthConstants.headers);
        // Headers and form fields from AuthConstants are installed on the interceptor before the
        // call, so the token request carries them.
        HeaderInterceptor.Params.FieldMap defaultFields = new HeaderInterceptor.Params.FieldMap(AuthConstants.tokenParams);

        // Set default headers
        tokenManager.setHeaders(defaultHeaders, defaultFields);
        // Make network call to get access token
        oauthService.requestAccessToken("client_credentials").enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                // isSuccessful covers only 2xx codes; any other status or a network error reaches
                // onFailure without detail. The token body is cached before success is reported.
                if (response.isSuccessful()) {
                    // Save token
                    CachePrefs.requireInstance().saveAccessToken(response.body());
                    // Notify callback of success
                    callback.onSuccess();
                } else {
                    // Notify callback of failure
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                // Notify callback of failure
                callback.onFailure();
            }
        });
    }

    private GetUserPoolConfigResponse getCachedUserPoolConfig() {
        return CachePrefs.requireInstance().getUserPoolConfig();
    }

    private void logAction(AWSLogAction action, LogStatus status, String reason) {
        // The record is queued on the dispatcher under the current event id rather than sent from
        // here.
        AWSUserLogsRequest mLogsRequest = buildLogRequest(action, status, reason);
        userService.enqueueUserLogsTask(EventManager.getInstance().getEventId(), mLogsRequest);
    }

    private AWSUserLogsRequest buildLogRequest(AWSLogAction action, LogStatus status, String reason) {

        AWSUserLogsRequest request = new AWSUserLogsRequest();
        request.setAction(action.getLogAction());
        request.setDate(new Date());
        // The email comes from the cache, not from the operation being logged, so it reflects the
        // last saveUsername call.
        request.setEmail(getCurrentEmail());
        // The platform is the fixed name Android plus the OS release; the device is manufacturer
        // and model joined by a space.
        request.setPlatform(new AWSLogDevicePlatform("Android", Build.VERSION.RELEASE));
        request.setDevice(Build.MANUFACTURER + " " + Build.MODEL);
        request.setStatus(status.getLogStatus());
        // A reason is set only for failures; success calls pass an empty string, which is dropped
        // here.
        if (status == LogStatus.FAIL) {
            request.setReason(reason);
        }
        return request;
    }
}

// Stand-in for the AWS Cognito user-pool SDK's CognitoUser: each call checks and updates the in-memory pool, then answers its handler on the main thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool.Account;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;

import static com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool.ACCOUNTS;
import static com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool.error;
import static com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool.post;

public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    private Account account(String id) {
        Account account = ACCOUNTS.get(pool.key(id));
        if (account == null) {
            throw error("Username/client id combination not found.", "UserNotFoundException");
        }
        return account;
    }

    public void signOut() {
        synchronized (ACCOUNTS) {
            Account account = ACCOUNTS.get(pool.key(userId));
            if (account != null) pool.signedOut(account);
        }
    }

    public void getSessionInBackground(final AuthenticationHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                CognitoUserSession session = null;
                synchronized (ACCOUNTS) {
                    Account account = ACCOUNTS.get(pool.key(userId));
                    if (account != null && account.refreshToken != null) {
                        // Renewal only makes a new local token once the hour is up, whereas the
                        // SDK trades the refresh token with the service for new tokens.
                        if (System.currentTimeMillis() >= account.sessionExpires) CognitoUserPool.renewSession(account);
                        session = account.session;
                    }
                }
                if (session != null) {
                    callback.onSuccess(session, null);
                } else {
                    callback.getAuthenticationDetails(new AuthenticationContinuation() {
                        @Override
                        public void continueTask() {
                            authenticate(authenticationDetails == null ? null : authenticationDetails.getUserId(),
                                    authenticationDetails == null ? null : authenticationDetails.getPassword(), callback);
                        }
                    }, userId);
                }
            }
        });
    }

    private void authenticate(final String id, final String password, final AuthenticationHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                CognitoUserSession session;
                try {
                    synchronized (ACCOUNTS) {
                        Account account = ACCOUNTS.get(pool.key(id));
                        // A plain comparison with the stored password stands in for the SDK's SRP
                        // exchange with the service.
                        if (account == null || password == null || !password.equals(account.password)) {
                            throw new NotAuthorizedException("Incorrect username or password.");
                        }
                        if (!account.confirmed) {
                            throw error("User is not confirmed.", "UserNotConfirmedException");
                        }
                        pool.signedIn(account);
                        session = account.session;
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(session, null);
            }
        });
    }

    public void getDetailsInBackground(final GetDetailsHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                CognitoUserDetails details;
                try {
                    synchronized (ACCOUNTS) {
                        Account account = account(userId);
                        if (account.refreshToken == null) {
                            throw new NotAuthorizedException("User is not authenticated");
                        }
                        // The details hold the account's own attributes object, so changing them
                        // alters the pool's record, whereas the SDK builds details from the
                        // service's reply.
                        details = new CognitoUserDetails(account.attributes);
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(details);
            }
        });
    }

    /**
     * forcedAliasCreation is ignored here, while the SDK passes it to the service.
     */
    public void confirmSignUpInBackground(final String confirmationCode, boolean forcedAliasCreation, final GenericHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (ACCOUNTS) {
                        Account account = account(userId);
                        if (account.confirmed) {
                            throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
                        }
                        if (account.signUpCode == null || !account.signUpCode.equals(confirmationCode)) {
                            throw new CodeMismatchException("Invalid verification code provided, please try again.");
                        }
                        account.confirmed = true;
                        account.signUpCode = null;
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    public void resendConfirmationCodeInBackground(final VerificationHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                CognitoUserCodeDeliveryDetails delivery;
                try {
                    synchronized (ACCOUNTS) {
                        Account account = account(userId);
                        if (account.confirmed) {
                            throw error("User is already confirmed.", "InvalidParameterException");
                        }
                        // The new code is only logged and put in CognitoUserPool.SENT_CODES,
                        // whereas the service sends it by email or SMS.
                        account.signUpCode = CognitoUserPool.sendCode(account);
                        delivery = new CognitoUserCodeDeliveryDetails(account.destination());
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(delivery);
            }
        });
    }

    public void forgotPasswordInBackground(final ForgotPasswordHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (ACCOUNTS) {
                        Account account = account(userId);
                        if (!account.confirmed) {
                            throw error("Cannot reset password for the user as there is no registered/verified email",
                                    "InvalidParameterException");
                        }
                        account.resetCode = CognitoUserPool.sendCode(account);
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.getResetCode(new ForgotPasswordContinuation() {
                    @Override
                    public void continueTask() {
                        resetPassword(password, verificationCode, callback);
                    }
                });
            }
        });
    }

    private void resetPassword(final String newPassword, final String code, final ForgotPasswordHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (ACCOUNTS) {
                        Account account = account(userId);
                        if (account.resetCode == null || !account.resetCode.equals(code)) {
                            throw new CodeMismatchException("Invalid verification code provided, please try again.");
                        }
                        // Only the stub's six-character minimum applies, not a pool's configured
                        // password policy.
                        CognitoUserPool.checkPassword(newPassword);
                        account.password = newPassword;
                        account.resetCode = null;
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess();
            }
        });
    }
}

// Stand-in for the AWS Cognito user pool (aws-android-sdk-cognitoidentityprovider): users, codes and sessions kept in memory, process-wide.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.AmazonCognitoIdentityProviderException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CognitoUserPool {
    /** Codes as the user receives them: destination (the email attribute, else the user id) -> last code sent. */
    public static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    /**
     * Accounts live only in this process's memory, keyed by pool id and user id, and vanish when
     * it ends, unlike the service's users.
     */
    static final Map<String, Account> ACCOUNTS = new HashMap<>();
    /**
     * Kept in memory only, while the SDK keeps the last signed-in user in shared preferences, so
     * its getCurrentUser survives restarts.
     */
    private static final Map<String, String> LAST_AUTH_USER = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    static final long SESSION_MILLIS = 60 * 60 * 1000L;
    private static final int CODES_PER_HOUR = 5;

    final String poolId;

    /**
     * Only the pool id is kept; context, client id, secret and region are ignored, whereas the SDK
     * uses them to reach the service and store tokens.
     */
    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.poolId = userPoolId;
        seed();
    }

    /**
     * Adds the backend stand-in's users (its data file: e-mail, password, accountStatus) under this pool's user ids
     * (event id + e-mail), so both stand-ins know the same accounts.
     */
    private void seed() {
        File file = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        if (!file.isFile()) return;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            String eventId = data.getAsJsonObject("event").get("id").getAsString();
            synchronized (ACCOUNTS) {
                for (JsonElement element : data.getAsJsonArray("users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (!user.has("email") || !user.has("password")) continue;
                    String email = user.get("email").getAsString();
                    if (ACCOUNTS.containsKey(key(eventId + email))) continue;
                    CognitoUserAttributes attributes = new CognitoUserAttributes();
                    attributes.addAttribute("email", email);
                    Account account = new Account(eventId + email, user.get("password").getAsString(), attributes);
                    account.confirmed = !user.has("accountStatus") || "CONFIRMED".equals(user.get("accountStatus").getAsString());
                    ACCOUNTS.put(key(account.userId), account);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w("CognitoUserPool", "No accounts taken from " + file, e);
        }
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public CognitoUser getCurrentUser() {
        synchronized (ACCOUNTS) {
            return new CognitoUser(this, LAST_AUTH_USER.get(poolId));
        }
    }

    /**
     * validationData is ignored here, while the SDK sends it with the sign-up.
     */
    public void signUpInBackground(final String userId, final String password, final CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, final SignUpHandler callback) {
        post(new Runnable() {
            @Override
            public void run() {
                CognitoUserCodeDeliveryDetails delivery;
                try {
                    synchronized (ACCOUNTS) {
                        if (userId == null || userId.isEmpty()) {
                            throw error("Username cannot be empty", "InvalidParameterException");
                        }
                        checkPassword(password);
                        if (ACCOUNTS.containsKey(key(userId))) {
                            throw error("User already exists", "UsernameExistsException");
                        }
                        Account account = new Account(userId, password,
                                userAttributes == null ? new CognitoUserAttributes() : userAttributes);
                        ACCOUNTS.put(key(userId), account);
                        account.signUpCode = sendCode(account);
                        delivery = new CognitoUserCodeDeliveryDetails(account.destination());
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                // The user is always reported unconfirmed, whereas a real pool's pre-sign-up
                // trigger may confirm at once.
                callback.onSuccess(getUser(userId), false, delivery);
            }
        });
    }

    String key(String userId) {
        return poolId + "/" + userId;
    }

    void signedIn(Account account) {
        account.refreshToken = UUID.randomUUID().toString();
        renewSession(account);
        LAST_AUTH_USER.put(poolId, account.userId);
    }

    void signedOut(Account account) {
        account.refreshToken = null;
        account.session = null;
        if (account.userId.equals(LAST_AUTH_USER.get(poolId))) {
            LAST_AUTH_USER.remove(poolId);
        }
    }

    static void renewSession(Account account) {
        account.session = new CognitoUserSession(new CognitoAccessToken(account.userId + "|" + UUID.randomUUID()));
        account.sessionExpires = System.currentTimeMillis() + SESSION_MILLIS;
    }

    /** Sends a new code to the account's destination (logged and kept in SENT_CODES), at most five an hour. */
    static String sendCode(Account account) {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = account.codesSent.iterator(); it.hasNext(); ) {
            if (it.next() < now - 60 * 60 * 1000L) it.remove();
        }
        if (account.codesSent.size() >= CODES_PER_HOUR) {
            throw new LimitExceededException("Attempt limit exceeded, please try after some time.");
        }
        account.codesSent.add(now);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SENT_CODES.put(account.destination(), code);
        Log.i("CognitoUserPool", "Verification code for " + account.destination() + ": " + code);
        return code;
    }

    static void checkPassword(String password) {
        // Only six characters are required, while a real pool enforces its own configured policy.
        if (password == null || password.length() < 6) {
            throw error("Password did not conform with policy: Password not long enough", "InvalidPasswordException");
        }
    }

    static AmazonCognitoIdentityProviderException error(String message, String code) {
        return new AmazonCognitoIdentityProviderException(message, code);
    }

    /** Callbacks run on the main thread, after the call returns, as the SDK's background calls do. */
    static void post(Runnable task) {
        // The whole task, work included, runs on the main thread, whereas the SDK works on a
        // background thread and posts only the callback.
        new Handler(Looper.getMainLooper()).post(task);
    }

    static final class Account {
        final String userId;
        final CognitoUserAttributes attributes;
        final List<Long> codesSent = new ArrayList<>();
        String password;
        boolean confirmed;
        String signUpCode;
        String resetCode;
        String refreshToken;
        CognitoUserSession session;
        long sessionExpires;

        Account(String userId, String password, CognitoUserAttributes attributes) {
            this.userId = userId;
            this.password = password;
            this.attributes = attributes;
        }

        String destination() {
            String email = attributes.getAttributes().get("email");
            return email != null ? email : userId;
        }
    }
}

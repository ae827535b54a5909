/*
 * Holds the signed-in user's session in memory and fills each field lazily from the CachePrefs
 * store. The user, Cognito session, access token and session id are each read from the store while
 * the in-memory field is null, and the value read is kept. Setters update the field at once and
 * hand the store write to the disk-IO executor, so a read right after a set returns the new value
 * before it reaches disk. Loading or setting a non-null user also enqueues a speaker fetch for
 * that user's id through the JobDispatcher. A cache clear on the store triggers clearSession,
 * which wipes the in-memory fields without writing anything back.
 */
package com.norrilio.gevx2016.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;

import java.util.UUID;

public class SessionManager implements SessionState {
    private User user;
    private Person person;
    private CognitoUserSession cognitoSession;
    private UIConfigManager settings;
    private CachePrefs store;
	private JobDispatcher tracker;
    private AccessToken accessToken;
    private String sessionId;
    private AppExecutors executors;
    /**
     * Kept only in memory and never saved to the store. isVerified reports it only while a user is
     * loaded, so clearing the user hides the flag without resetting it.
     */
    private boolean verified = false;

    public SessionManager(UIConfigManager settings, CachePrefs store,
						  JobDispatcher tracker, AppExecutors executors) {
        person = null;
        this.settings = settings;
        this.store = store;
	    this.tracker = tracker;
	    this.executors = executors;

        // Without this listener, the getters would keep returning stale values after a cache
        // clear, because they reload only when a field is null.
        store.addClearListener(new CachePrefs.CacheClearListener() {
            @Override
            public void onCleared() {
                clearSession();
            }
        });
    }

    @Override
    public boolean isAuthorized() {
        // Authorized needs a user plus either the profile module or an enabled private app of
        // LOGIN type. For example, a user whose private app is disabled and who has no profile
        // module is not authorized.
        boolean isLoginEnabled = false;
        PrivateAppResponse privateApp = store.getPrivateApp();
        if(null != privateApp && privateApp.isEnabled())
            isLoginEnabled = privateApp.getPrivateAppType() == PrivateAppType.LOGIN;
        // getUser may load the user from the store here, and enqueue a speaker fetch as a side
        // effect.
        return getUser() != null && (hasProfileModule() || isLoginEnabled);
    }

    private boolean hasProfileModule() {
        return settings.getEventConfig() != null && settings.getEventConfig().isProfileModule();
    }

	@Override
	public boolean hasCognitoSession() {
		return getCognitoSession() != null;
	}

    @Override
    public boolean isVerified() {
       return user == null ? false : verified;
    }

    @Override
    public void setVerified(boolean isVerified) {
        verified = isVerified;
    }

    @Override
    public User getUser() {
        if (user != null) {
            return user;
        }

        // This line runs only while the field is null, so a store that also has no user is read
        // again on every call.
        user = store.getUser();
        if (user != null) {
	        // A fresh random UUID gives each enqueued fetch its own id.
	        tracker.enqueueSpeakerGet(UUID.randomUUID().toString(), user.getId());
        }
        return user;
    }

    @Override
    public Person getPerson() {
        // The person is reported only while a user is loaded, even if setPerson stored one
        // earlier.
        return user == null ? null : person;
    }

    @Override
    public void setPerson(Person person) {
        this.person = person;
    }

    public CognitoUserSession getCognitoSession(){
        if (cognitoSession != null) {
            return cognitoSession;
        }
        // As with getUser, a null from the store means the next call tries the store again.
        cognitoSession = store.getCognitoSession();
        return cognitoSession;
    }

    @Override
    public void setUser(final User user) {
        if(user != null) {
	        tracker.enqueueSpeakerGet(UUID.randomUUID().toString(), user.getId());
        }
        this.user = user;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The captured parameter is saved as passed, so a null user is also handed to
                // saveUser.
                store.saveUser(user);
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void clear(){
        // Unlike clearSession, this keeps the access token and person in memory and asks the store
        // to clear the user session on the disk-IO executor.
        user = null;
        sessionId = null;
        cognitoSession = null;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                store.clearUserSession();
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    /**
     * Called by the cache-clear listener. It resets every cached field except verified and touches
     * no store.
     */
    public void clearSession(){
        user = null;
        sessionId = null;
        cognitoSession = null;
        accessToken = null;
        person = null;
    }

    @Override
    public void setAccessToken(final AccessToken accessToken) {
        this.accessToken = accessToken;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                store.saveAccessToken(accessToken);
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public AccessToken getAccessToken() {
        if (accessToken == null) {
            accessToken = store.getAccessToken();
        }
        return accessToken;
    }

    @Override
    public boolean isCurrentUser(String userId) {
        // Compares ignoring case, and returns false when either id is null. It reads the field
        // directly, so a user that is still only in the store does not match until getUser has
        // loaded it.
        return userId != null && user != null ? user.getId().equalsIgnoreCase(userId) : false;
    }

    @Override
    public String getSessionId() {
        if (sessionId == null) {
            // The session id is the stored AWS email id.
            sessionId = store.getAwsEmailId();
        }
        return sessionId;
    }
}

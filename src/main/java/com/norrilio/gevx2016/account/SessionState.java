/*
 * Contract for the current login session: the user and linked person, whether they are authorized
 * and verified, the access token and session id, and clearing them.
 */
package com.norrilio.gevx2016.account;

import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;

public interface SessionState {
    boolean isAuthorized();
    boolean isCurrentUser(String userId);
    void setUser(User user);
    User getUser();
    void setPerson(Person person);
    Person getPerson();
    void clear();
    void setAccessToken(AccessToken token);
    AccessToken getAccessToken();
	boolean hasCognitoSession();
	String getSessionId();
    void setVerified(boolean isVerified);
    boolean isVerified();
}

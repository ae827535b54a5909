/*
 * Carries a User and its ResponseStatus for a profile or avatar call, with the call kind in type.
 * The user, status and type are final, but id can be set afterwards.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

/** Carries a User with its ResponseStatus; type 1 = profile, 2 = avatar. The id is set separately. */
public class UserResponseWrapper {

    private final User user;
    private final ResponseStatus responseStatus;
    private final int type;
    /**
     * The only mutable field; it stays null unless setId is called after construction.
     */
    private String id;

    public UserResponseWrapper(User user, ResponseStatus responseStatus, int type) {
        this.user = user;
        this.responseStatus = responseStatus;
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

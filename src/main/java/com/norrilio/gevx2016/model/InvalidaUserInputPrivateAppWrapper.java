/*
 * Pairs a PrivateAppType with an optional Exception. The one-argument constructor leaves the
 * exception null, so a null from getException means none was given, and either field can be
 * replaced later through its setter.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.privacy.model.PrivateAppType;

public class InvalidaUserInputPrivateAppWrapper {
    private PrivateAppType privateAppType;
    private Exception exception;

    public InvalidaUserInputPrivateAppWrapper(PrivateAppType privateAppType) {
        this.privateAppType = privateAppType;
    }

    public InvalidaUserInputPrivateAppWrapper(PrivateAppType privateAppType, Exception exception) {
        this.privateAppType = privateAppType;
        this.exception = exception;
    }

    public PrivateAppType getPrivateAppType() {
        return privateAppType;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setPrivateAppType(PrivateAppType privateAppType) {
        this.privateAppType = privateAppType;
    }
}

/*
 * Plain settings holder filled through setters; the class itself declares no way to read its
 * fields back.
 */
package com.norrilio.gevx2016.privacy.model;

/**
 * Private app settings with the credentials entered for it.
 */
public class PrivateAppInfo {
    private PrivateAppType privateAppType;
    private String passcode;
    /**
     * Stays false until setEnabled(true) is called.
     */
    private boolean enabled;
    private String username;
    private String password;

    public void setPrivateAppType(PrivateAppType privateAppType) {
        this.privateAppType = privateAppType;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

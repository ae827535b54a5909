/*
 * Builds PrivateAppInfo objects either from a fetched PrivateAppResponse or from values passed in
 * directly, creating a fresh object on each call.
 */
package com.norrilio.gevx2016.privacy.model;

public class PrivateAppInputTransformer {
    /**
     * Copies only the type, passcode and enabled flag, and does not set username or password; a
     * null response gives null.
     */
    public static PrivateAppInfo transform(PrivateAppResponse privateAppResponse) {
        if (privateAppResponse == null) return null;
        PrivateAppInfo privateAppInfo = new PrivateAppInfo();
        privateAppInfo.setPrivateAppType(privateAppResponse.getPrivateAppType());
        privateAppInfo.setPasscode(privateAppResponse.getPasscode());
        privateAppInfo.setEnabled(privateAppResponse.isEnabled());
        return privateAppInfo;
    }

    public static PrivateAppInfo transform(PrivateAppType privateAppType, String passcode, String username, String password) {
        PrivateAppInfo privateAppInfo = new PrivateAppInfo();
        privateAppInfo.setPrivateAppType(privateAppType);
        privateAppInfo.setPasscode(passcode);
        privateAppInfo.setUsername(username);
        privateAppInfo.setPassword(password);
        // Always marks the result enabled, unlike the response-based overload, which copies the
        // flag.
        privateAppInfo.setEnabled(true);
        return privateAppInfo;
    }
}

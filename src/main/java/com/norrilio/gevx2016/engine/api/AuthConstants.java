/*
 * Builds, once at class load, the shared header and form-field maps used to request a token with
 * the client-credentials grant.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.common.Constants;

import java.util.HashMap;
import java.util.Map;

/** Headers and form fields of the client-credentials token request. */
public class AuthConstants {

    public static final Map<String, String> headers = new HashMap<>();
    public static final Map<String, String> tokenParams = new HashMap<>();

    static {
        // The credential is read when the static block runs, so a later change to it is not
        // reflected in this header.
        headers.put("Authorization", "Basic " + Constants.encodedCredential);
        headers.put("Accept", "application/json");
        headers.put("Cache-control", "no-cache");
        tokenParams.put("grant_type", "client_credentials");
    }
}

/*
 * Builds the common request header set: an Authorization value with the token type capitalized,
 * JSON Accept and Content-Type, and no-cache. The source is either an AccessToken or an
 * AuthResponse, and an AuthResponse can also be converted into an AccessToken. Each builder
 * returns a fresh map wrapped in a HeaderMap, ready for HeaderInterceptor.setHeaders.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.model.AuthResponse;

import java.util.HashMap;
import java.util.Map;

public class ApiHeaders {

    public static HeaderInterceptor.Params.HeaderMap buildTokenHeaders(AccessToken token) {
        Map<String,String> headers = new HashMap<>();
        // Only the first letter is upper-cased: token type "bearer" and token "abc" give "Bearer
        // abc". An empty token type makes substring throw StringIndexOutOfBoundsException.
        String tokenType = token.getTokenType();
        String tokenTypeFirstUpper = tokenType.substring(0, 1).toUpperCase()
                + tokenType.substring(1);
        headers.put("Authorization",  tokenTypeFirstUpper + " " + token.getAccessToken());
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Cache-control", "no-cache");

        return new HeaderInterceptor.Params.HeaderMap(headers);
    }

    public static HeaderInterceptor.Params.HeaderMap buildTokenHeadersWithSuffix(AccessToken token, String suffix) {
        Map<String,String> headers = new HashMap<>();
        String tokenType = token.getTokenType();
        String tokenTypeFirstUpper = tokenType.substring(0, 1).toUpperCase()
                + tokenType.substring(1);
        // The suffix follows three dashes, so suffix "xyz" gives "Bearer abc---xyz".
        headers.put("Authorization",  tokenTypeFirstUpper + " " + token.getAccessToken() + "---" + suffix);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Cache-control", "no-cache");

        return new HeaderInterceptor.Params.HeaderMap(headers);
    }

    public static HeaderInterceptor.Params.HeaderMap buildAuthHeaders(AuthResponse authResponse) {
        Map<String,String> headers = new HashMap<>();
        String tokenType = authResponse.getTokenType();
        String tokenTypeFirstUpper = tokenType.substring(0, 1).toUpperCase()
                + tokenType.substring(1);
        headers.put("Authorization",  tokenTypeFirstUpper + " " + authResponse.getAccessToken());
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Cache-control", "no-cache");

        return new HeaderInterceptor.Params.HeaderMap(headers);
    }

    /**
     * Copies just the token type and access token into a new AccessToken.
     */
    public static AccessToken toAccessToken(AuthResponse authResponse) {
        AccessToken accessToken = new AccessToken();
        accessToken.setTokenType(authResponse.getTokenType());
        accessToken.setAccessToken(authResponse.getAccessToken());
        return accessToken;
    }
}

/*
 * Holds an access token and its type, as read from JSON by Gson.
 */
package com.norrilio.gevx2016.engine.api.model;

import com.google.gson.annotations.SerializedName;

/** OAuth access token of the API client. */
public class AccessToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}

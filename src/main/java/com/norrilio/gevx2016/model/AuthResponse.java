package com.norrilio.gevx2016.model;

import com.google.gson.annotations.SerializedName;

/** Token returned by the password login; message is set when the login fails. */
public class AuthResponse {

    /**
     * Gson reads these from the snake_case JSON names. message has no annotation, so it maps to
     * "message".
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    private String message;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

// Stand-in for the AWS Cognito user-pool SDK's access token (an opaque token issued by the in-memory pool).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoAccessToken {
    private final String token;

    public CognitoAccessToken(String token) {
        this.token = token;
    }

    /**
     * This is a plain token string, not a JWT as the SDK returns.
     */
    public String getJWTToken() {
        return token;
    }
}

// Stand-in for the AWS Cognito user-pool SDK's CognitoUserSession (plain fields, so it round-trips through Gson).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;

public class CognitoUserSession {
    private final CognitoAccessToken accessToken;

    public CognitoUserSession(CognitoAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }
}

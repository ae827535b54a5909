// Stand-in for the AWS Cognito user-pool service error LimitExceededException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends AmazonCognitoIdentityProviderException {
    public LimitExceededException(String message) {
        super(message, "LimitExceededException");
    }
}

// Stand-in for the AWS Cognito user-pool service error NotAuthorizedException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class NotAuthorizedException extends AmazonCognitoIdentityProviderException {
    public NotAuthorizedException(String message) {
        super(message, "NotAuthorizedException");
    }
}

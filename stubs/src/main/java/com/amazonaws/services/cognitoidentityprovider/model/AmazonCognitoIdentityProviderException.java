// Stand-in for the AWS Cognito user-pool service error base class; the message ends in "(... Error Code: X)" as the service's do.
package com.amazonaws.services.cognitoidentityprovider.model;

public class AmazonCognitoIdentityProviderException extends RuntimeException {
    public AmazonCognitoIdentityProviderException(String message, String errorCode) {
        super(message + " (Service: AmazonCognitoIdentityProvider; Error Code: " + errorCode + ")");
    }
}

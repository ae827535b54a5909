// Stand-in for the AWS Cognito user-pool service error CodeMismatchException.
package com.amazonaws.services.cognitoidentityprovider.model;

public class CodeMismatchException extends AmazonCognitoIdentityProviderException {
    public CodeMismatchException(String message) {
        super(message, "CodeMismatchException");
    }
}

// Stand-in for the AWS Cognito user-pool SDK's ForgotPasswordContinuation: the pool's user sets the new password in continueTask.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public abstract class ForgotPasswordContinuation {
    protected String password;
    protected String verificationCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public abstract void continueTask();
}

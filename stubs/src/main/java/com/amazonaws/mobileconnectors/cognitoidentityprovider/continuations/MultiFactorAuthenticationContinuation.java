// Stand-in for the AWS Cognito user-pool SDK's MultiFactorAuthenticationContinuation (a parameter type only; this pool has no MFA).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
}

// Stand-in for the AWS Cognito user-pool SDK's ChallengeContinuation (a parameter type only; this pool sets no challenges).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation {
}

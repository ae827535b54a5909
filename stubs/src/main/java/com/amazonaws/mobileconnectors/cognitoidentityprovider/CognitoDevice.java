// Stand-in for the AWS Cognito user-pool SDK's CognitoDevice (a parameter type only; this pool tracks no devices and passes null).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}

/*
 * Immutable result of an email check: whether the email is valid, whether an account exists and is
 * enabled, and the account's AWS status.
 */
package com.norrilio.gevx2016.aws.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailResponse {
    private boolean emailValid;
    private boolean accountExists;
    private boolean accountEnabled;
    /**
     * The JSON key accountStatus maps to this field. The three boolean fields use their own names
     * and lack Expose, so a Gson built to require Expose skips them.
     */
    @Expose
    @SerializedName("accountStatus")
    private AWSAccountStatus awsAccountStatus;

    public VerifyEmailResponse(boolean emailValid, boolean accountExists, boolean accountEnabled, AWSAccountStatus awsAccountStatus) {
        this.emailValid = emailValid;
        this.accountExists = accountExists;
        this.accountEnabled = accountEnabled;
        this.awsAccountStatus = awsAccountStatus;
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public boolean isAccountExists() {
        return accountExists;
    }

    public boolean isAccountEnabled() {
        return accountEnabled;
    }

    public AWSAccountStatus getAwsAccountStatus() {
        return awsAccountStatus;
    }
}

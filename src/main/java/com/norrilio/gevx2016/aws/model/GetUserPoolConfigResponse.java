/*
 * Immutable user pool configuration made of a password policy and an MFA configuration, both set
 * only through the constructor.
 */
package com.norrilio.gevx2016.aws.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserPoolConfigResponse {
    private PasswordPolicy passwordPolicy;
    /**
     * Only this field carries Gson's Expose and SerializedName. If Gson is built to require
     * Expose, passwordPolicy is neither read nor written.
     */
    @Expose
    @SerializedName("mfaConfiguration")
    private MFAConfiguration mfaConfiguration;

    public GetUserPoolConfigResponse(PasswordPolicy passwordPolicy, MFAConfiguration mfaConfiguration) {
        this.passwordPolicy = passwordPolicy;
        this.mfaConfiguration = mfaConfiguration;
    }

    public PasswordPolicy getPasswordPolicy() {
        return passwordPolicy;
    }

    public MFAConfiguration getMfaConfiguration() {
        return mfaConfiguration;
    }
}

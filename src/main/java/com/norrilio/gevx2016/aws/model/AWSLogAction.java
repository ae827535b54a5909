package com.norrilio.gevx2016.aws.model;

/**
 * Sign-in steps reported to the user-log endpoint; {@link #getLogAction()} is the value sent.
 */
public enum AWSLogAction {
    /**
     * The strings are the values sent. Renaming a constant leaves the data unchanged, but editing
     * a string changes what is logged.
     */
    LOGIN("login"),
    SIGN_UP("sign_up"),
    SIGN_OUT("sign_out"),
    VERIFY_EMAIL("verify_email"),
    RESEND_VERIFICATION_CODE("resend_verification_code"),
    RESET_PASSWORD("reset_password"),
    FORGOT_PASSWORD("forgot_password");

    private final String logAction;

    AWSLogAction(String logAction) {
        this.logAction = logAction;
    }

    public String getLogAction() {
        return logAction;
    }
}

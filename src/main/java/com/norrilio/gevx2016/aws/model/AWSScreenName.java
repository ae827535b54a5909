package com.norrilio.gevx2016.aws.model;

/**
 * Sign-in screens, named in analytics screen views.
 */
public enum AWSScreenName {
    /**
     * name() is the reported screen name, so renaming a constant renames the screen in analytics.
     */
    ENTER_EMAIL,
    ENTER_EVENT_CODE,
    ENTER_PASSWORD,
    FORGOT_PASSWORD,
    SET_PASSWORD,
    VERIFY_CODE
}

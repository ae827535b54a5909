package com.norrilio.gevx2016.aws.model;

/**
 * Layout behaviour of a sign-in screen while the keyboard is up: unchanged, scrolled to the
 * focused field, or with the logo shrunk.
 */
public enum AWSScreenType {
    NORMAL,
    SCROLL_VIEW,
    /**
     * This is the only type for which AwsBaseActivity scales the logo on input focus.
     */
    SHRINK_LOGO
}

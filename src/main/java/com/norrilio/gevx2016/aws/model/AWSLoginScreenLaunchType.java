package com.norrilio.gevx2016.aws.model;

/**
 * How the sign-in screen was opened; sent by ordinal in the "LAUNCH_TYPE" extra.
 */
public enum AWSLoginScreenLaunchType {
    /**
     * This is read back by ordinal, so new types go after the existing ones.
     */
    MODAL,
    PRIVATE_APP_LOGIN_ENABLED_FLOW
}

package com.norrilio.gevx2016.aws.model;

/**
 * State of a user-pool account as returned by the email check ("accountStatus"). Screens pass it
 * on by ordinal, so the order is part of the contract.
 */
public enum AWSAccountStatus {
    /**
     * Statuses are passed by ordinal, so new values go at the end and existing ones are never
     * reordered.
     */
    CONFIRMED,
    UNCONFIRMED,
    RESET_REQUIRED
}

/*
 * Holds the pool's password rules with getters only. It has no setters and no constructor
 * arguments, so unless a deserializer fills the fields they stay at 0 and false.
 */
package com.norrilio.gevx2016.aws.model;

/**
 * Password rules of the user pool.
 */
public class PasswordPolicy {
    private int minimumLength;
    private boolean requireNumbers;
    private boolean requireUppercase;
    private boolean requireLowercase;
    private boolean requireSymbols;

    public int getMinimumLength() {
        return minimumLength;
    }

    public boolean isRequireNumbers() {
        return requireNumbers;
    }

    public boolean isRequireUppercase() {
        return requireUppercase;
    }

    public boolean isRequireLowercase() {
        return requireLowercase;
    }

    public boolean isRequireSymbols() {
        return requireSymbols;
    }
}

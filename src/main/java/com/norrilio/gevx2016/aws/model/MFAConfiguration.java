package com.norrilio.gevx2016.aws.model;

/**
 * Multi-factor setting of the user pool ("mfaConfiguration"); read as a whole, no field is used.
 */
public class MFAConfiguration {
}

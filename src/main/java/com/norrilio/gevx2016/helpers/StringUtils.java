/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package com.norrilio.gevx2016.helpers;

public class StringUtils {
    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}

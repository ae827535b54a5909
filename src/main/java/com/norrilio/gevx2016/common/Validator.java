/*
 * Provides null and emptiness checks for strings, collections and maps, email syntax checking, and
 * password error text built against a PasswordPolicy. No method keeps state; each result depends
 * only on its arguments.
 */
package com.norrilio.gevx2016.common;

import android.util.Patterns;

import com.norrilio.gevx2016.aws.model.PasswordPolicy;

import java.util.Collection;
import java.util.Map;

public class Validator {
    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank because of trim, so "  " gives true here but not
        // in UiUtils.isEmptyString.
        return (value == null) || (value.trim().isEmpty());
    }

    public static boolean isEmptyCollection(Collection collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isNull(Object value) {
        return (value == null);
    }

    @SuppressWarnings("rawtypes")
    public static boolean isEmptyMap(Map map) {
        if(map == null || map.isEmpty())
            return true;
        else
            return false;
    }

    /**
     * value must not be null. The result is "" when no rule fails. Each failing rule adds one
     * bulleted line ending in a newline.
     */
    public static String getPasswordErrors(PasswordPolicy passwordPolicy, String value) {
        int errorCount = 0;
        char ch;
        boolean capitalFlag = false;
        boolean lowerCaseFlag = false;
        boolean numberFlag = false;
        boolean specialCharFlag = false;
        String errorString = "";
        // Each character sets at most one flag, checked in the order digit, upper case, lower
        // case, then anything that is neither a digit nor a letter. A letter that is neither upper
        // nor lower case sets no flag.
        for (int i = 0; i < value.length(); i++) {
            ch = value.charAt(i);
            if (Character.isDigit(ch)) {
                numberFlag = true;
            } else if (Character.isUpperCase(ch)) {
                capitalFlag = true;
            } else if (Character.isLowerCase(ch)) {
                lowerCaseFlag = true;
            }else if (!Character.isDigit(ch) && !Character.isLetter(ch)) {
                specialCharFlag = true;
            }
        }
        if (value.length() < passwordPolicy.getMinimumLength()) {
            errorCount++;
            errorString = errorString + "\u25CF Password should contain at least " + passwordPolicy.getMinimumLength() + " characters. " + "\n";
        }
        // Each inner check needs both the policy requirement and the missing class, so the outer
        // test only skips the block when all four classes were seen.
        if (numberFlag == false || capitalFlag == false || lowerCaseFlag == false || specialCharFlag == false) {
            if (passwordPolicy.isRequireNumbers() && !numberFlag) {
                errorString = errorString + "\u25CF Password should contain at least one number." + "\n";
                errorCount++;
            }
            if (passwordPolicy.isRequireUppercase() && !capitalFlag) {
                errorString = errorString + "\u25CF Password should contain at least one upper case character." + "\n";
                errorCount++;
            }
            if (passwordPolicy.isRequireLowercase() && !lowerCaseFlag) {
                errorString = errorString + "\u25CF Password should contain at least one lower case character." + "\n";
                errorCount++;
            }
            if (passwordPolicy.isRequireSymbols() && !specialCharFlag) {
                errorString = errorString + "\u25CF Password should contain at least one special character." + "\n";
                errorCount++;
            }
        }
        // With exactly one error, the bullet prefix is removed. For example, "abc" under a minimum
        // of 8 that also requires numbers gives two bulleted lines, while "abcdefgh1" missing only
        // an upper case letter gives one unbulleted line.
        return errorCount == 1 ? errorString.replace("\u25CF ", "") : errorString;
    }

    public static boolean isValidEmail(String target) {
        // Matching uses the platform's EMAIL_ADDRESS pattern and then caps the length at 254
        // characters. A null target throws from matcher before the length check.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches() && target.length() <= 254;
    }
}

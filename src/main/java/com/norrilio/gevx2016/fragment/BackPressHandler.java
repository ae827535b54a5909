/*
 * Single-method contract that offers an object a back press and returns a boolean.
 */
package com.norrilio.gevx2016.fragment;

public interface BackPressHandler {
    public boolean handleBackPressed();
}

/*
 * Declares a single no-argument callback, onLoaded, with no implementation here.
 */
package com.norrilio.gevx2016.fragment;

public interface PageLoadCallback {
    void onLoaded();
}

/*
 * Looks up the context's default SharedPreferences once, at construction, and keeps that object
 * for the holder's lifetime.
 */
package com.norrilio.gevx2016.engine.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Holds the application's default shared preferences. */
public class PreferencesHolder {

    private final SharedPreferences preferences;

    public PreferencesHolder(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}

/*
 * Records in the "settings" preference store whether analytics has been launched, as a single
 * boolean flag that a() sets and b() reads.
 */
package com.b.a.a;

import android.annotation.SuppressLint;
import android.content.Context;

class e_2 {
    private static final String LAUNCHED_KEY = "analytics_launched";

    private final io.fabric.sdk.android.services.persistence.PreferenceStore a;

    public static e_2 a(Context context) {
        io.fabric.sdk.android.services.persistence.PreferenceStoreImpl preferenceStore = new io.fabric.sdk.android.services.persistence.PreferenceStoreImpl(context, "settings");
        return new e_2(preferenceStore);
    }

    e_2(io.fabric.sdk.android.services.persistence.PreferenceStore preferenceStore) {
        this.a = preferenceStore;
    }

    @SuppressLint("CommitPrefEdits")
    public void a() {
        // Writes true through the store's edit-and-save path; nothing in this class ever clears
        // the flag.
        a.save(a.edit().putBoolean(LAUNCHED_KEY, true));
    }

    @SuppressLint("CommitPrefEdits")
    public boolean b() {
        // A missing key reads as false, so a fresh install reports that analytics has not yet
        // launched.
        return a.get().getBoolean(LAUNCHED_KEY, false);
    }
}

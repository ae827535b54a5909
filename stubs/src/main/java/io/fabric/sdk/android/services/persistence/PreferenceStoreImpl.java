// Stand-in for the Fabric kit framework's PreferenceStoreImpl: the context's private shared preferences of that name.
package io.fabric.sdk.android.services.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStoreImpl implements PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStoreImpl(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        // Commits synchronously; Fabric's applies the edit asynchronously and returns true.
        return editor.commit();
    }
}

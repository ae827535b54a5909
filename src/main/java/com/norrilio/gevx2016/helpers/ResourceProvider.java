/*
 * Looks up string resources by id through the Resources of the Context given at construction.
 */
package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.content.res.Resources;

public class ResourceProvider {
    private Resources resources;

    public ResourceProvider(Context context) {
        // Only the Resources object is kept, not the Context itself.
        resources = context.getResources();
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    public String getString(int resId, String defaultValue) {
        return resources.getString(resId, defaultValue);
    }
}

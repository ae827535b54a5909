package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reads the app's version name from the package manager. */
public class VersionHelper {

    /**
     * Callers must handle NameNotFoundException. Flag 0 asks for no extra package details.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}

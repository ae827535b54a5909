/*
 * Reports whether the device has an active network that is connected, using the static application
 * context so callers need no Context.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrilio.gevx2016.ActigageApplication;

public class NetworkUtils {
  public static boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager
        = (ConnectivityManager) ActigageApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }
}

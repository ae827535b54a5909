/*
 * Singleton that owns a Google Analytics tracker and a Firebase Analytics handle, both built from
 * a context and the analytics id of the EventManager passed to init. init must run before
 * getInstance. refreshTracker rebuilds both handles. clearTrackers drops them, so getTracker and
 * getFirebaseAnalytics return null until refreshTracker runs again.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

  private EventManager appConfig;

  private Tracker tracker;

  private FirebaseAnalytics firebaseAnalytics;

  private static AnalyticsManager instance;

  private AnalyticsManager(Context context, EventManager appConfig) {
    this.appConfig = appConfig;
    this.tracker = GoogleAnalytics.getInstance(context).newTracker(appConfig.getAnalyticsId());
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  /**
   * Later calls are ignored, so the EventManager from the first call stays in use.
   */
  public static void init(Context context, EventManager appConfig) {
    if (instance == null) {
      instance = new AnalyticsManager(context, appConfig);
    }
  }

  public static AnalyticsManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Must call AnalyticsManager.init() first.");
    }
    return instance;
  }

  public Tracker refreshTracker(Context context) {
    // Reads getAnalyticsId again, so an id changed since init (for example by
    // EventManager.applyEventDetail) goes into the new tracker.
    this.tracker = GoogleAnalytics.getInstance(context).newTracker(appConfig.getAnalyticsId());
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    return this.tracker;
  }

  public Tracker getTracker() {
    return tracker;
  }

  public FirebaseAnalytics getFirebaseAnalytics() {
    return firebaseAnalytics;
  }

  public String getAppName() {
    return appConfig.getAppName();
  }

  public void clearTrackers() {
    tracker = null;
    firebaseAnalytics = null;
  }

}

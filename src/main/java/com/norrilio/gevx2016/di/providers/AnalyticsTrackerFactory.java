/*
 * Supplies the analytics Tracker from AppModule.provideTracker, calling the module again on each
 * get().
 */
package com.norrilio.gevx2016.di.providers;

import com.google.android.gms.analytics.Tracker;

/**
 * Factory for the analytics object returned by AppModule.provideTracker.
 */
public final class AnalyticsTrackerFactory implements dagger.internal.Factory {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * There are no inputs to resolve, and checkNotNull throws a NullPointerException with the
   * message below if the module returns null.
   */
  public Tracker get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Tracker> create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }
}

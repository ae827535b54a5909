package com.norrilio.gevx2016.di.providers;

import com.google.android.gms.analytics.e_2;

/**
 * Factory for the analytics object returned by AppModule.provideGoogleAnalytics.
 */
public final class AnalyticsTrackerFactory implements b.a.b_2 {
  private final AppModule module;

  public AnalyticsTrackerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public e_2 get() {
    // A null from the module fails here rather than later at the point of use.
    return b.a.e_2.a(
        module.provideGoogleAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<e_2> create(AppModule module) {
    return new AnalyticsTrackerFactory(module);
  }
}

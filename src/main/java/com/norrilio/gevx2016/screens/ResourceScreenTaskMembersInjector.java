package com.norrilio.gevx2016.screens;

import b.b_2;

import com.norrilio.gevx2016.common.AnalyticsManager;

import javax.a.a_2;

/**
 * Fills app and tracker on a ResourceScreenTask from their providers.
 */
public final class ResourceScreenTaskMembersInjector implements b_2<ResourceScreenTask> {
  private final a_2<AnalyticsManager> appProvider;

  private final a_2<ScreenTracker> trackerProvider;

  public ResourceScreenTaskMembersInjector(
      a_2<AnalyticsManager> appProvider, a_2<ScreenTracker> trackerProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static b_2<ResourceScreenTask> create(
      a_2<AnalyticsManager> appProvider, a_2<ScreenTracker> trackerProvider) {
    return new ResourceScreenTaskMembersInjector(appProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ResourceScreenTask instance) {
    // Null targets are rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider, so scoping is decided by the provider.
    instance.app = appProvider.b();
    instance.tracker = trackerProvider.b();
  }
}

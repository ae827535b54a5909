/*
 * Injects ResourceScreenTask's app and tracker fields from two providers, reading each provider
 * every time injectMembers runs. Null providers are caught only when assertions are enabled. A
 * null target throws NullPointerException before any field is set.
 */
package com.norrilio.gevx2016.screens;

import dagger.MembersInjector;

import com.norrilio.gevx2016.common.AnalyticsManager;

import javax.inject.Provider;

public final class ResourceScreenTaskMembersInjector implements MembersInjector<ResourceScreenTask> {
  private final Provider<AnalyticsManager> appProvider;

  private final Provider<ScreenTracker> trackerProvider;

  public ResourceScreenTaskMembersInjector(
      Provider<AnalyticsManager> appProvider, Provider<ScreenTracker> trackerProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ResourceScreenTask> create(
      Provider<AnalyticsManager> appProvider, Provider<ScreenTracker> trackerProvider) {
    return new ResourceScreenTaskMembersInjector(appProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ResourceScreenTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // app is set before tracker, so a provider for app that throws leaves both fields unset.
    instance.app = appProvider.get();
    instance.tracker = trackerProvider.get();
  }
}

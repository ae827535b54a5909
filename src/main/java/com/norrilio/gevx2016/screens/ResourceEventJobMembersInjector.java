/*
 * Fills ResourceEventJob's package-private tracker field from one provider, reading the provider
 * each time injectMembers runs; a null job throws NullPointerException.
 */
package com.norrilio.gevx2016.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceEventJobMembersInjector implements MembersInjector<ResourceEventJob> {
  private final Provider<ScreenTracker> trackerProvider;

  public ResourceEventJobMembersInjector(Provider<ScreenTracker> trackerProvider) {
    // Checked only when Java assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ResourceEventJob> create(Provider<ScreenTracker> trackerProvider) {
    return new ResourceEventJobMembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ResourceEventJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }
}

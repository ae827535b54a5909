package com.norrilio.gevx2016.screens;

import b.b_2;

import javax.a.a_2;

/**
 * Sets the tracker field of a ResourceEventJob from its provider.
 */
public final class ResourceEventJobMembersInjector implements b_2<ResourceEventJob> {
  private final a_2<ScreenTracker> trackerProvider;

  public ResourceEventJobMembersInjector(a_2<ScreenTracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static b_2<ResourceEventJob> create(a_2<ScreenTracker> trackerProvider) {
    return new ResourceEventJobMembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ResourceEventJob instance) {
    // Null targets are rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.b();
  }
}

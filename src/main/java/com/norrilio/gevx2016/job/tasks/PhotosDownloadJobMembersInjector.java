/*
 * Dagger MembersInjector that sets the bus field of a PhotosDownloadJob from one provider, with
 * injectMembers delegating to injectFields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PhotosDownloadJobMembersInjector implements MembersInjector<PhotosDownloadJob> {
  private final Provider<com.squareup.otto.Bus> busProvider;

  public PhotosDownloadJobMembersInjector(Provider<com.squareup.otto.Bus> busProvider) {
    // This assert only checks when assertions are enabled. Otherwise a null provider surfaces at
    // get().
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static MembersInjector<PhotosDownloadJob> create(Provider<com.squareup.otto.Bus> busProvider) {
    return new PhotosDownloadJobMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(PhotosDownloadJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotosDownloadJob instance) {
    // Rejects a null job before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.bus = busProvider.get();
  }
}

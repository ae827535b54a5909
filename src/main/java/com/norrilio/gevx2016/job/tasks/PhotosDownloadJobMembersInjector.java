package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import javax.a.a_2;

/**
 * Fills only the bus field; PhotosDownloadJob uses no API service.
 */
@SuppressWarnings("ALL")
public final class PhotosDownloadJobMembersInjector implements b_2<PhotosDownloadJob> {
  private final a_2<com.squareup.a.b_2> busProvider;

  public PhotosDownloadJobMembersInjector(a_2<com.squareup.a.b_2> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static b_2<PhotosDownloadJob> create(a_2<com.squareup.a.b_2> busProvider) {
    return new PhotosDownloadJobMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(PhotosDownloadJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotosDownloadJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The only field this job needs injected.
      instance.bus = busProvider.b();
  }
}

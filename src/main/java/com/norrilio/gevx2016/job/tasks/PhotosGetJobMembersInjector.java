package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.a.a_2;

/**
 * Fills the api and bus fields of PhotosGetJob.
 */
public final class PhotosGetJobMembersInjector implements b_2<PhotosGetJob> {
  private final a_2<ApiService> apiProvider;

  private final a_2<com.squareup.a.b_2> busProvider;

  public PhotosGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static b_2<PhotosGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    return new PhotosGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PhotosGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotosGetJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // api and bus must both be set before b runs.
      instance.api = apiProvider.b();
      instance.bus = busProvider.b();
  }
}

package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.a.a_2;

/**
 * Fills the api and bus fields of PhotoCategoriesGetJob.
 */
@SuppressWarnings("ALL")
public final class PhotoCategoriesGetJobMembersInjector implements b_2<PhotoCategoriesGetJob> {
  private final a_2<ApiService> apiProvider;

  private final a_2<com.squareup.a.b_2> busProvider;

  public PhotoCategoriesGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static b_2<PhotoCategoriesGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    return new PhotoCategoriesGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PhotoCategoriesGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotoCategoriesGetJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Both fields are needed before b runs; it posts through bus on every path.
      instance.api = apiProvider.b();
      instance.bus = busProvider.b();
  }
}

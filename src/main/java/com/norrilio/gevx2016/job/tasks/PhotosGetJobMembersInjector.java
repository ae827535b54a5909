/*
 * Dagger MembersInjector that sets the transient api and bus fields of a PhotosGetJob from two
 * providers. injectMembers delegates to injectFields, which rejects a null job.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.inject.Provider;

public final class PhotosGetJobMembersInjector implements MembersInjector<PhotosGetJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  public PhotosGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider surfaces at
    // get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static MembersInjector<PhotosGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new PhotosGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PhotosGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotosGetJob instance) {
    // Fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // One get() per provider for each injected job.
      instance.api = apiProvider.get();
      instance.bus = busProvider.get();
  }
}

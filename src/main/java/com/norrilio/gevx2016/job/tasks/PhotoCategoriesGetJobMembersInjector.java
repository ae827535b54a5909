/*
 * Dagger MembersInjector that sets the transient api and bus fields of a PhotoCategoriesGetJob
 * from two providers, with injectMembers delegating to injectFields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PhotoCategoriesGetJobMembersInjector implements MembersInjector<PhotoCategoriesGetJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  public PhotoCategoriesGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider surfaces
    // later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static MembersInjector<PhotoCategoriesGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new PhotoCategoriesGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PhotoCategoriesGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PhotoCategoriesGetJob instance) {
    // Rejects a null job before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each call takes a fresh get() from each provider. Whether that is a shared instance
      // depends on the provider.
      instance.api = apiProvider.get();
      instance.bus = busProvider.get();
  }
}

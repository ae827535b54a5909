/*
 * Dagger members injector that sets RemoteRepository's api field from its provider, checking only
 * that neither the provider nor the target is null.
 */
package com.norrilio.gevx2016.repository.remote;

import com.norrilio.gevx2016.engine.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemoteRepositoryMembersInjector implements MembersInjector<RemoteRepository> {
  private final Provider<ApiService> apiProvider;

  public RemoteRepositoryMembersInjector(Provider<ApiService> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<RemoteRepository> create(Provider<ApiService> apiProvider) {
    return new RemoteRepositoryMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(RemoteRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The api field is the only member set; the bus given to RemoteRepository's constructor is
    // left as is.
    instance.api = apiProvider.get();
  }
}

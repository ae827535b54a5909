/*
 * Dagger members injector for FetchConfigJob that sets its three transient fields, the API
 * service, bus and cache prefs, each from its own provider. The constructor's non-null asserts run
 * only when Java assertions are enabled; injectMembers rejects a null job with a
 * NullPointerException before writing any field.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchConfigJobMembersInjector implements MembersInjector<FetchConfigJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CachePrefs> cacheProvider;

  public FetchConfigJobMembersInjector(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<CachePrefs> cacheProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<FetchConfigJob> create(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<CachePrefs> cacheProvider) {
    return new FetchConfigJobMembersInjector(apiProvider, busProvider, cacheProvider);
  }

  @Override
  public void injectMembers(FetchConfigJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every injection, not once at construction.
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
    instance.cache = cacheProvider.get();
  }
}

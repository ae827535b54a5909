/*
 * Dagger members injector that fills FetchFeaturedItemsJob's transient api and bus fields from
 * their providers; onRun and onCancel need both.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchFeaturedItemsJobMembersInjector implements MembersInjector<FetchFeaturedItemsJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Bus> busProvider;

  public FetchFeaturedItemsJobMembersInjector(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    // Non-null providers are checked only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FetchFeaturedItemsJob> create(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    return new FetchFeaturedItemsJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(FetchFeaturedItemsJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from the providers, so injecting twice may replace the fields
    // with other instances, depending on scoping.
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
  }
}

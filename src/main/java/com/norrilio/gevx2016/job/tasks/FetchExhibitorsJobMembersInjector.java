/*
 * Dagger members injector that sets FetchExhibitorsJob's transient api and bus fields, pulling a
 * value from each provider every time a job is injected.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchExhibitorsJobMembersInjector implements MembersInjector<FetchExhibitorsJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Bus> busProvider;

  public FetchExhibitorsJobMembersInjector(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    // These asserts run only with Java assertions enabled, so otherwise a null provider can pass
    // construction.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FetchExhibitorsJob> create(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    return new FetchExhibitorsJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(FetchExhibitorsJob instance) {
    // A null job is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
  }
}

/*
 * Dagger members injector that fills FetchEventConfigJob's transient api and bus fields from their
 * providers; these are the fields onRun and onCancel use.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchEventConfigJobMembersInjector implements MembersInjector<FetchEventConfigJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Bus> busProvider;

  public FetchEventConfigJobMembersInjector(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    // Checked only with Java assertions enabled; otherwise a null provider shows up later at get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FetchEventConfigJob> create(
      Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
    return new FetchEventConfigJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(FetchEventConfigJob instance) {
    // A null job fails at once with NullPointerException instead of leaving fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
  }
}

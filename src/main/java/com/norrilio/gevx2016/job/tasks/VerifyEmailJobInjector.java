/*
 * Dagger members injector for VerifyEmailJob. It keeps providers for the API service, bus and
 * resources, and on every injectMembers call it assigns a fresh get() from each to the job's
 * transient fields; create forwards to the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class VerifyEmailJobInjector implements MembersInjector<VerifyEmailJob> {
  private final Provider<ApiService> apiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  public VerifyEmailJobInjector(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<ResourceProvider> resourcesProvider) {
    // Null checks run only with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(VerifyEmailJob instance) {
    // Rejects a null job before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // email, requestId and apiKey are left alone; they are final and set by the job's constructor.
    instance.apiService = apiProvider.get();
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<VerifyEmailJob> create(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new VerifyEmailJobInjector(apiProvider, busProvider, resourcesProvider);
  }
}

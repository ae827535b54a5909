/*
 * Dagger members injector for SessionApiClient. It holds one Provider per injected field and, in
 * injectMembers, assigns each field from its provider. create is the static factory that builds
 * it. The providers are kept and queried again on every injection, so an instance injected twice
 * receives whatever the providers return at that later time.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionApiClientInjector implements MembersInjector<SessionApiClient> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<ApiCaller> storageProvider;

  private final Provider<JobDispatcher> cacheProvider;

  private final Provider<Bus> busProvider;

  private final Provider<EventManager> eventBusProvider;

  public SessionApiClientInjector(
      Provider<ApiService> serviceProvider,
      Provider<ApiCaller> storageProvider,
      Provider<JobDispatcher> cacheProvider,
      Provider<Bus> busProvider,
      Provider<EventManager> eventBusProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers with a NullPointerException.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SessionApiClient> create(
      Provider<ApiService> serviceProvider,
      Provider<ApiCaller> storageProvider,
      Provider<JobDispatcher> cacheProvider,
      Provider<Bus> busProvider,
      Provider<EventManager> eventBusProvider) {
    return new SessionApiClientInjector(
        serviceProvider, storageProvider, cacheProvider, busProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SessionApiClient instance) {
    // Rejects null explicitly, so the failure names its cause instead of surfacing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field on each injection; whether repeated injections share instances
    // depends on how each provider is scoped.
    instance.service = serviceProvider.get();
    instance.storage = storageProvider.get();
    instance.cache = cacheProvider.get();
    instance.bus = busProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}

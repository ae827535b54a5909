/*
 * Dagger members injector for SessionSetApiImpl. It keeps one Provider per injected field and, in
 * injectMembers, takes a value from each provider and assigns it to the matching package-private
 * field. create builds the injector from the five providers, and the untyped injectMembers
 * overload casts its argument and forwards to the typed one.
 */
package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class SessionSetApiImpl_MembersInjector implements dagger.MembersInjector {
  private final Provider<JobDispatcher> sessionApiProvider;

  private final Provider<ApiService> eventApiProvider;

  private final Provider<AgendaRepository> agendaRepositoryProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public SessionSetApiImpl_MembersInjector(
      Provider<JobDispatcher> sessionApiProvider,
      Provider<ApiService> eventApiProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<Bus> eventBusProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when get is called during injection.
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Each call asks every provider again, so whether instances are shared between injected objects
   * depends on how each provider is scoped.
   */
  public void injectMembers(SessionSetApiImpl instance) {
    // A null target fails right away, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionApi = sessionApiProvider.get();
    instance.eventApi = eventApiProvider.get();
    instance.agendaRepository = agendaRepositoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.appExecutors = appExecutorsProvider.get();
  }

  public static dagger.MembersInjector<SessionSetApiImpl> create(
      Provider<JobDispatcher> sessionApiProvider,
      Provider<ApiService> eventApiProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<Bus> eventBusProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new SessionSetApiImpl_MembersInjector(
        sessionApiProvider,
        eventApiProvider,
        agendaRepositoryProvider,
        eventBusProvider,
        appExecutorsProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing an object that is not a SessionSetApiImpl throws ClassCastException at this cast.
    injectMembers((SessionSetApiImpl) instance);
  }
}

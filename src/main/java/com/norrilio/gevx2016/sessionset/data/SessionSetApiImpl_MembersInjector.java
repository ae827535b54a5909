package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.a.b_2;

import javax.a.a_2;

/**
 * Fills the five injected fields of SessionSetApiImpl from their providers.
 */
public final class SessionSetApiImpl_MembersInjector implements b.b_2 {
  private final a_2<JobDispatcher> sessionApiProvider;

  private final a_2<ApiService> eventApiProvider;

  private final a_2<AgendaRepository> agendaRepositoryProvider;

  private final a_2<b_2> eventBusProvider;

  private final a_2<AppExecutors> appExecutorsProvider;

  public SessionSetApiImpl_MembersInjector(
      a_2<JobDispatcher> sessionApiProvider,
      a_2<ApiService> eventApiProvider,
      a_2<AgendaRepository> agendaRepositoryProvider,
      a_2<b_2> eventBusProvider,
      a_2<AppExecutors> appExecutorsProvider) {
    // Providers must be non-null; this is checked only when assertions are enabled.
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
   * Each field gets a fresh provider lookup; the constructor of SessionSetApiImpl relies on
   * eventBus being set here.
   */
  public void injectMembers(SessionSetApiImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionApi = sessionApiProvider.b();
    instance.eventApi = eventApiProvider.b();
    instance.agendaRepository = agendaRepositoryProvider.b();
    instance.eventBus = eventBusProvider.b();
    instance.appExecutors = appExecutorsProvider.b();
  }

  public static b.b_2<SessionSetApiImpl> create(
      a_2<JobDispatcher> sessionApiProvider,
      a_2<ApiService> eventApiProvider,
      a_2<AgendaRepository> agendaRepositoryProvider,
      a_2<b_2> eventBusProvider,
      a_2<AppExecutors> appExecutorsProvider) {
    return new SessionSetApiImpl_MembersInjector(
        sessionApiProvider,
        eventApiProvider,
        agendaRepositoryProvider,
        eventBusProvider,
        appExecutorsProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; any instance other than SessionSetApiImpl throws ClassCastException.
    injectMembers((SessionSetApiImpl) instance);
  }
}

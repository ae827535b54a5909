/*
 * Fills SessionSyncJob's five transient service fields from five providers. It is built once with
 * the providers through create() or the constructor. injectMembers can then be called for each job
 * instance, including jobs restored after persistence.
 */
package com.norrilio.gevx2016.job.sync;

import dagger.MembersInjector;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class SessionSyncJobMembersInjector implements MembersInjector<SessionSyncJob> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<AgendaRepository> agendaRepositoryProvider;
  private final Provider<SessionSetRepository> sessionSetRepositoryProvider;
  private final Provider<ThemeManager> themeManagerProvider;

  public SessionSyncJobMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> eventBusProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<SessionSetRepository> sessionSetRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {  
    // These null checks depend on Java assertions being enabled at runtime; with them off, a null
    // provider is stored and only fails when injectMembers calls get() on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;  
    assert sessionSetRepositoryProvider != null;
    this.sessionSetRepositoryProvider = sessionSetRepositoryProvider;  
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;  
  }

  public static MembersInjector<SessionSyncJob> create(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> eventBusProvider,
      Provider<AgendaRepository> agendaRepositoryProvider,
      Provider<SessionSetRepository> sessionSetRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {  
      // Same as calling the constructor; the providers are passed through unchanged and in the
      // same order.
      return new SessionSyncJobMembersInjector(
          apiServiceProvider, eventBusProvider, agendaRepositoryProvider, sessionSetRepositoryProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(SessionSyncJob instance) {  
    // A null job throws NullPointerException with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are set in declaration order with one get() per provider per call, so injecting two
    // jobs queries each provider twice.
    instance.apiService = apiServiceProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.agendaRepository = agendaRepositoryProvider.get();  
    instance.sessionSetRepository = sessionSetRepositoryProvider.get();  
    instance.themeManager = themeManagerProvider.get();  
  }

}

/*
 * Fills the five injected fields of a session set screen from providers stored at construction:
 * repository, analytics manager, tracker, agenda repository and executors. create() forwards to
 * the constructor with the same argument order. injectMembers delegates to injectFields, which
 * asks each provider for a value once per injection.
 */
package com.norrilio.gevx2016.screens;

public final class SessionSetScreenInjector implements dagger.MembersInjector<SessionSetScreen> {
  private final javax.inject.Provider<com.norrilio.gevx2016.sessionset.data.SessionSetRepository> sessionSetRepository;

  private final javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analytics;

  private final javax.inject.Provider<ScreenTracker> scope;

  private final javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepository;

  private final javax.inject.Provider<com.norrilio.gevx2016.helpers.AppExecutors> executors;

  public SessionSetScreenInjector(
      javax.inject.Provider<com.norrilio.gevx2016.sessionset.data.SessionSetRepository> sessionSetRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider,
      javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.helpers.AppExecutors> executorsProvider) {
    // Each assert runs only with JVM assertions enabled, so otherwise a null provider goes
    // unnoticed until get() is called during injection.
    assert sessionSetRepositoryProvider != null;
    this.sessionSetRepository = sessionSetRepositoryProvider;
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;
    assert scopeProvider != null;
    this.scope = scopeProvider;
    assert agendaRepositoryProvider != null;
    this.agendaRepository = agendaRepositoryProvider;
    assert executorsProvider != null;
    this.executors = executorsProvider;
  }

  public static dagger.MembersInjector<SessionSetScreen> create(
      javax.inject.Provider<com.norrilio.gevx2016.sessionset.data.SessionSetRepository> sessionSetRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider,
      javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.helpers.AppExecutors> executorsProvider) {
    return new SessionSetScreenInjector(sessionSetRepositoryProvider, analyticsProvider, scopeProvider, agendaRepositoryProvider, executorsProvider);
  }

  @Override
  public void injectMembers(SessionSetScreen instance) {
    injectFields(instance);
  }

  public void injectFields(SessionSetScreen instance) {
    // A null screen throws before any field is assigned, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionSetRepository = sessionSetRepository.get();
    instance.analytics = analytics.get();
    instance.scope = scope.get();
    instance.agendaRepository = agendaRepository.get();
    // This value supplies the background executor that SessionSetScreen.track() uses for filtering
    // and grouping, so it has to be set before track() runs.
    instance.executors = executors.get();
  }
}

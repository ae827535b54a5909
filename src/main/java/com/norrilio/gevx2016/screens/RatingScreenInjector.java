/*
 * Fills the four injected fields of a rating screen from providers stored at construction: people
 * repository, agenda repository, analytics manager and screen tracker. create() is a static
 * factory over the constructor. injectMembers delegates to injectFields, which calls get() on each
 * provider once per injection in that order.
 */
package com.norrilio.gevx2016.screens;

public final class RatingScreenInjector implements dagger.MembersInjector<RatingScreen> {
  private final javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepository;

  private final javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepository;

  private final javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analytics;

  private final javax.inject.Provider<ScreenTracker> scope;

  public RatingScreenInjector(
      javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    // These null checks depend on JVM assertions being enabled; without them a null provider is
    // kept, and the later get() call throws a NullPointerException.
    assert peopleRepositoryProvider != null;
    this.peopleRepository = peopleRepositoryProvider;
    assert agendaRepositoryProvider != null;
    this.agendaRepository = agendaRepositoryProvider;
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;
    assert scopeProvider != null;
    this.scope = scopeProvider;
  }

  public static dagger.MembersInjector<RatingScreen> create(
      javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.agenda.repository.AgendaRepository> agendaRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    return new RatingScreenInjector(peopleRepositoryProvider, agendaRepositoryProvider, analyticsProvider, scopeProvider);
  }

  @Override
  public void injectMembers(RatingScreen instance) {
    injectFields(instance);
  }

  public void injectFields(RatingScreen instance) {
    // A null screen is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.peopleRepository = peopleRepository.get();
    instance.agendaRepository = agendaRepository.get();
    instance.analytics = analytics.get();
    instance.scope = scope.get();
  }
}

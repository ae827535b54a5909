/*
 * Fills the repository, analytics manager and screen tracker fields of a people screen from three
 * stored providers. The constructor and create() only keep the providers. injectFields calls get()
 * on each provider once per injection, in declaration order, after rejecting a null target with a
 * NullPointerException.
 */
package com.norrilio.gevx2016.screens;

public final class PeopleScreenInjector implements dagger.MembersInjector<PeopleScreen> {
  private final javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepository;

  private final javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analytics;

  private final javax.inject.Provider<ScreenTracker> scope;

  public PeopleScreenInjector(
      javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    assert peopleRepositoryProvider != null;
    this.peopleRepository = peopleRepositoryProvider;
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;
    assert scopeProvider != null;
    this.scope = scopeProvider;
  }

  public static dagger.MembersInjector<PeopleScreen> create(
      javax.inject.Provider<com.norrilio.gevx2016.people.PeopleDataSource> peopleRepositoryProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    return new PeopleScreenInjector(peopleRepositoryProvider, analyticsProvider, scopeProvider);
  }

  @Override
  public void injectMembers(PeopleScreen instance) {
    injectFields(instance);
  }

  public void injectFields(PeopleScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.peopleRepository = peopleRepository.get();
    instance.analytics = analytics.get();
    // The value stored here is what PeopleScreen.getTracker() returns, so that method yields null
    // until injection has run.
    instance.scope = scope.get();
  }
}

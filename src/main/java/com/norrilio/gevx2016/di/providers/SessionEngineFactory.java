package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.screens.ScreenTracker;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import javax.inject.Provider;

/**
 * Produces a ScreenTracker from AppModule.provideScreenTracker. Each call to get() pulls a fresh
 * value from all five providers and calls the module again, so any single-instance behaviour must
 * come from the providers or the module.
 */
public final class SessionEngineFactory implements Factory<ScreenTracker> {
  private final AppModule module;

  private final Provider<PeopleDataSource> peopleProvider;

  private final Provider<Repository> analyticsProvider;

  private final Provider<AgendaRepository> agendaRepositoryProvider;

  private final Provider<SessionSetRepository> sessionSetRepositoryProvider;

  private final Provider<FeaturedRepository> sessionRepositoryProvider;

  public SessionEngineFactory(
      AppModule module, 
      Provider<PeopleDataSource> peopleProvider, 
      Provider<Repository> analyticsProvider, 
      Provider<AgendaRepository> agendaRepositoryProvider, 
      Provider<SessionSetRepository> sessionSetRepositoryProvider, 
      Provider<FeaturedRepository> sessionRepositoryProvider) {  
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert peopleProvider != null;
    this.peopleProvider = peopleProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    assert sessionSetRepositoryProvider != null;
    this.sessionSetRepositoryProvider = sessionSetRepositoryProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ScreenTracker get() {  
    // Arguments are resolved in the order written: people, analytics, agenda, session set, then
    // FeaturedRepository. The module's parameter order must match this list. A null result throws
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideScreenTracker(peopleProvider.get(), analyticsProvider.get(), agendaRepositoryProvider.get(), sessionSetRepositoryProvider.get(), sessionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static Factory<ScreenTracker> create(
      AppModule module, 
      Provider<PeopleDataSource> peopleProvider, 
      Provider<Repository> analyticsProvider, 
      Provider<AgendaRepository> agendaRepositoryProvider, 
      Provider<SessionSetRepository> sessionSetRepositoryProvider, 
      Provider<FeaturedRepository> sessionRepositoryProvider) {
    return new SessionEngineFactory(module, peopleProvider, analyticsProvider, agendaRepositoryProvider, sessionSetRepositoryProvider, sessionRepositoryProvider);
  }
}

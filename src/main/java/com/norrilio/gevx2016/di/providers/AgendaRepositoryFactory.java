/*
 * Builds an AgendaRepository by pulling a SessionApi and a CachePrefs from two providers and
 * handing them to AppModule.provideSessionRepository. Both providers are queried again on each
 * get(), so whether those inputs are shared depends on how the providers were built.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApi;
import com.norrilio.gevx2016.common.CachePrefs;
import javax.inject.Provider;

public final class AgendaRepositoryFactory implements Factory<AgendaRepository> {
  private final AppModule module;

  private final Provider<SessionApi> agendaDaoProvider;

  private final Provider<CachePrefs> commonToolsProvider;

  public AgendaRepositoryFactory(
      AppModule module, 
      Provider<SessionApi> agendaDaoProvider, 
      Provider<CachePrefs> commonToolsProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert agendaDaoProvider != null;
    this.agendaDaoProvider = agendaDaoProvider;
    assert commonToolsProvider != null;
    this.commonToolsProvider = commonToolsProvider;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  @Override
  public AgendaRepository get() {  
    // The SessionApi comes from AgendaDaoFactory, which calls provideAgendaRepository.
    return Preconditions.checkNotNull(
        module.provideSessionRepository(agendaDaoProvider.get(), commonToolsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgendaRepository> create(
      AppModule module, 
      Provider<SessionApi> agendaDaoProvider, 
      Provider<CachePrefs> commonToolsProvider) {
    return new AgendaRepositoryFactory(module, agendaDaoProvider, commonToolsProvider);
  }
}

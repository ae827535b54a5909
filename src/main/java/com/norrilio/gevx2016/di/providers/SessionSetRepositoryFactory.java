/*
 * Builds a SessionSetRepository from seven inputs, each pulled from its own provider on every
 * get(): a SessionSetApi, an AgendaRepository, an EventManager, AppExecutors, an UpdateTracker, an
 * ApiService and CachePrefs. They are passed in that order to
 * AppModule.createSessionSetRepository. Several of these inputs are types that sibling factories
 * here produce, such as SessionSetDaoFactory and AgendaRepositoryFactory. When it is wired to
 * those factories, one get() here also runs their module calls.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.sessionset.data.SessionSetApi;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import javax.inject.Provider;

/**
 * Holds one provider for each module parameter, and the field order follows the argument order
 * used in get().
 */
public final class SessionSetRepositoryFactory implements Factory<SessionSetRepository> {
  private final AppModule module;

  private final Provider<SessionSetApi> sessionSetDaoProvider;

  /**
   * When this comes from AgendaRepositoryFactory, the AgendaRepository is itself built from a
   * SessionApi and CachePrefs.
   */
  private final Provider<AgendaRepository> agendaRepositoryProvider;

  private final Provider<EventManager> commonConfigProvider;

  private final Provider<AppExecutors> scheduleStoreProvider;

  private final Provider<UpdateTracker> helperUtilsProvider;

  private final Provider<ApiService> engineApiProvider;

  /**
   * CachePrefs is requested last. The same type also feeds AgendaRepositoryFactory, so one get()
   * here may read CachePrefs twice, once inside the agenda lookup.
   */
  private final Provider<CachePrefs> commonToolsProvider;

  public SessionSetRepositoryFactory(
      AppModule module, 
      Provider<SessionSetApi> sessionSetDaoProvider, 
      Provider<AgendaRepository> agendaRepositoryProvider, 
      Provider<EventManager> commonConfigProvider, 
      Provider<AppExecutors> scheduleStoreProvider, 
      Provider<UpdateTracker> helperUtilsProvider, 
      Provider<ApiService> engineApiProvider, 
      Provider<CachePrefs> commonToolsProvider) {  
    // Each assert checks for a non-null provider only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionSetDaoProvider != null;
    this.sessionSetDaoProvider = sessionSetDaoProvider;
    assert agendaRepositoryProvider != null;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
    assert scheduleStoreProvider != null;
    this.scheduleStoreProvider = scheduleStoreProvider;
    assert helperUtilsProvider != null;
    this.helperUtilsProvider = helperUtilsProvider;
    assert engineApiProvider != null;
    this.engineApiProvider = engineApiProvider;
    assert commonToolsProvider != null;
    this.commonToolsProvider = commonToolsProvider;
  }

  @Override
  public SessionSetRepository get() {  
    // The seven providers are called left to right before the module runs. If any provider throws,
    // the module is not called, and a null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createSessionSetRepository(sessionSetDaoProvider.get(), agendaRepositoryProvider.get(), commonConfigProvider.get(), scheduleStoreProvider.get(), helperUtilsProvider.get(), engineApiProvider.get(), commonToolsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionSetRepository> create(
      AppModule module, 
      Provider<SessionSetApi> sessionSetDaoProvider, 
      Provider<AgendaRepository> agendaRepositoryProvider, 
      Provider<EventManager> commonConfigProvider, 
      Provider<AppExecutors> scheduleStoreProvider, 
      Provider<UpdateTracker> helperUtilsProvider, 
      Provider<ApiService> engineApiProvider, 
      Provider<CachePrefs> commonToolsProvider) {
    return new SessionSetRepositoryFactory(module, sessionSetDaoProvider, agendaRepositoryProvider, commonConfigProvider, scheduleStoreProvider, helperUtilsProvider, engineApiProvider, commonToolsProvider);
  }
}

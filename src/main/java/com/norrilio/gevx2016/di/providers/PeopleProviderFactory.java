/*
 * Supplies a PeopleDataSource from the module's providePeopleRepository, which takes an
 * AppComponent, an UpdateTracker, an EventManager, a JobDispatcher and a CachePrefs. On each get()
 * those five providers are read in that order and the results are passed to the module. A null
 * return raises NullPointerException. The PeopleDataSource type is what MeetingsProviderFactory
 * takes as input.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.people.PeopleDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a PeopleDataSource built by AppModule.providePeopleRepository from five dependencies,
 * including the AppComponent itself.
 */
public final class PeopleProviderFactory implements Factory<PeopleDataSource> {
  private final AppModule module;

  /**
   * Yields an AppComponent, which the module receives as its first argument.
   */
  private final Provider<AppComponent> chatProvider;

  private final Provider<UpdateTracker> helperProvider;

  private final Provider<EventManager> clockProvider;

  /**
   * Yields JobDispatcher, the type PhotosProviderFactory also takes.
   */
  private final Provider<JobDispatcher> dataStoreProvider;

  private final Provider<CachePrefs> appComponentProvider;

  public PeopleProviderFactory(
      AppModule module,
      Provider<AppComponent> chatProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<EventManager> clockProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<CachePrefs> appComponentProvider) {
    // Null arguments are rejected here only with assertions enabled.
    assert module != null;
    this.module = module;
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public PeopleDataSource get() {
    return providePeople();
  }

  public PeopleDataSource providePeople() {
    // Every provider is read before the module runs; if one throws, the build stops with no module
    // call.
    return Preconditions.checkNotNull(
        module.providePeopleRepository(chatProvider.get(), helperProvider.get(), clockProvider.get(), dataStoreProvider.get(), appComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All five provider types differ, so a misordered call to create fails to compile.
   */
  public static Factory<PeopleDataSource> create(
      AppModule module,
      Provider<AppComponent> chatProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<EventManager> clockProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<CachePrefs> appComponentProvider) {
    return new PeopleProviderFactory(module, chatProvider, helperProvider, clockProvider, dataStoreProvider, appComponentProvider);
  }
}

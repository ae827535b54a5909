/*
 * Wires four inputs into AppModule.provideFeaturedPresenter to yield a FeaturedRepository: an
 * ActigageRoomDatabase, CachePrefs, AppExecutors and an UpdateTracker, in that argument order. The
 * AppExecutors and UpdateTracker types match what ScheduleStoreFactory and HelperUtilsFactory
 * produce. Whether repeated get() calls yield one repository or several is left to the module and
 * to how the providers are scoped.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import javax.inject.Provider;

/**
 * Builds a FeaturedRepository from the database, cache prefs, executors and update tracker. Each
 * get() queries all four providers again.
 */
public final class SessionRepositoryFactory implements Factory<FeaturedRepository> {
  private final AppModule module;

  /**
   * Source of the database handed to the module as its first argument.
   */
  private final Provider<ActigageRoomDatabase> databaseProvider;

  private final Provider<CachePrefs> commonToolsProvider;

  private final Provider<AppExecutors> scheduleStoreProvider;

  private final Provider<UpdateTracker> helperUtilsProvider;

  public SessionRepositoryFactory(
      AppModule module, 
      Provider<ActigageRoomDatabase> databaseProvider, 
      Provider<CachePrefs> commonToolsProvider, 
      Provider<AppExecutors> scheduleStoreProvider, 
      Provider<UpdateTracker> helperUtilsProvider) {  
    // The asserts only run with -ea; without it a null provider is stored and fails with
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert commonToolsProvider != null;
    this.commonToolsProvider = commonToolsProvider;
    assert scheduleStoreProvider != null;
    this.scheduleStoreProvider = scheduleStoreProvider;
    assert helperUtilsProvider != null;
    this.helperUtilsProvider = helperUtilsProvider;
  }

  @Override
  public FeaturedRepository get() {  
    // Arguments are evaluated in order: database, prefs, executors, tracker. A null module result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeaturedPresenter(databaseProvider.get(), commonToolsProvider.get(), scheduleStoreProvider.get(), helperUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeaturedRepository> create(
      AppModule module, 
      Provider<ActigageRoomDatabase> databaseProvider, 
      Provider<CachePrefs> commonToolsProvider, 
      Provider<AppExecutors> scheduleStoreProvider, 
      Provider<UpdateTracker> helperUtilsProvider) {
    return new SessionRepositoryFactory(module, databaseProvider, commonToolsProvider, scheduleStoreProvider, helperUtilsProvider);
  }
}

/*
 * Supplies the MapDataSource built by the module's provideMapLocalDataSource. get() reads an
 * AppExecutors and a CachePrefs from the stored providers and passes them in that order. A null
 * from the module throws NullPointerException with the fixed message.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a MapDataSource built by AppModule.provideMapLocalDataSource from executors and cache prefs.
 * Each get() calls the module again.
 */
public final class MapProviderFactory implements Factory<MapDataSource> {
  private final AppModule module;

  private final Provider<AppExecutors> sessionProvider;

  /**
   * Yields CachePrefs, the type CommonProviderFactory produces.
   */
  private final Provider<CachePrefs> appComponentProvider;

  public MapProviderFactory(
      AppModule module,
      Provider<AppExecutors> sessionProvider,
      Provider<CachePrefs> appComponentProvider) {
    // Null checks apply only with assertions enabled.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public MapDataSource get() {
    return provideMapView();
  }

  public MapDataSource provideMapView() {
    // Both providers are read before the module runs, so an exception in either aborts the build
    // without a module call.
    return Preconditions.checkNotNull(
        module.provideMapLocalDataSource(sessionProvider.get(), appComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapDataSource> create(
      AppModule module,
      Provider<AppExecutors> sessionProvider,
      Provider<CachePrefs> appComponentProvider) {
    return new MapProviderFactory(module, sessionProvider, appComponentProvider);
  }
}

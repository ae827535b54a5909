/*
 * Supplies a MapDataSource that the module's provideCachingMapDataSource builds from two other
 * MapDataSource values and an UpdateTracker. Each get() reads the first map provider, then the
 * second, then the tracker, and passes them in that order. A null result throws
 * NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that combines two MapDataSource providers and an UpdateTracker through
 * AppModule.provideCachingMapDataSource.
 */
public final class MergedMapProviderFactory implements Factory<MapDataSource> {
  private final AppModule module;

  /**
   * Same type as secondMapProvider, so a swap in create still compiles but changes which source
   * the module receives first.
   */
  private final Provider<MapDataSource> firstMapProvider;

  private final Provider<MapDataSource> secondMapProvider;

  private final Provider<UpdateTracker> helperProvider;

  public MergedMapProviderFactory(
      AppModule module,
      Provider<MapDataSource> firstMapProvider,
      Provider<MapDataSource> secondMapProvider,
      Provider<UpdateTracker> helperProvider) {
    // These checks are active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert firstMapProvider != null;
    this.firstMapProvider = firstMapProvider;
    assert secondMapProvider != null;
    this.secondMapProvider = secondMapProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MapDataSource get() {
    return provideMergedMapView();
  }

  public MapDataSource provideMergedMapView() {
    // If either map provider led back to this factory, get() would recurse until the stack
    // overflows.
    return Preconditions.checkNotNull(
        module.provideCachingMapDataSource(firstMapProvider.get(), secondMapProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapDataSource> create(
      AppModule module,
      Provider<MapDataSource> firstMapProvider,
      Provider<MapDataSource> secondMapProvider,
      Provider<UpdateTracker> helperProvider) {
    return new MergedMapProviderFactory(module, firstMapProvider, secondMapProvider, helperProvider);
  }
}

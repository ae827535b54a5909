/*
 * Supplies a MapDataSource from the module's provideMapsRepository, which takes no inputs; each
 * get() repeats that call and rejects a null result with a NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.maps.data.MapDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * MapProviderFactory and MergedMapProviderFactory also produce MapDataSource.
 */
public final class DefaultMapProviderFactory implements Factory<MapDataSource> {
  private final AppModule module;

  public DefaultMapProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapDataSource get() {
    return provideDefaultMapView();
  }

  public MapDataSource provideDefaultMapView() {
    return Preconditions.checkNotNull(
        module.provideMapsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapDataSource> create(AppModule module) {
    return new DefaultMapProviderFactory(module);
  }
}

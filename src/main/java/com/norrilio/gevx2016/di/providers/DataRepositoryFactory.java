/*
 * Supplies the ResourceProvider returned by AppModule.provideTokenStore and resolves no other
 * dependencies.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helpers.ResourceProvider;

public final class DataRepositoryFactory implements dagger.internal.Factory {
  private final AppModule module;

  public DataRepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module is called on every get(), and checkNotNull throws a NullPointerException if it
   * returns null.
   */
  public ResourceProvider get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTokenStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ResourceProvider> create(AppModule module) {
    return new DataRepositoryFactory(module);
  }
}

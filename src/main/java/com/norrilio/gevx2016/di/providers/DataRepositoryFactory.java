package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helpers.ResourceProvider;

/**
 * Factory for the ResourceProvider returned by AppModule.provideTokenStore.
 */
public final class DataRepositoryFactory implements b.a.b_2 {
  private final AppModule module;

  public DataRepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ResourceProvider get() {
    // A null from the module throws here, so callers never receive null.
    return b.a.e_2.a(
        module.provideTokenStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ResourceProvider> create(AppModule module) {
    return new DataRepositoryFactory(module);
  }
}

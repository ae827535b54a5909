package com.norrilio.gevx2016.di.providers;

import b.a.Factory;
import b.a.Preconditions;
import d.a.a.a_2;

/**
 * Supplies an a_2 from the module's provideGson with no other inputs.
 */
public final class ApiClientFactory implements Factory<a_2> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public a_2 get() {  
    // Throws instead of returning null if provideGson gives null.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<a_2> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}

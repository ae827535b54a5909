package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes NetworkModule.getScheme as a String provider.
 */
public final class SchemeFactory implements Factory<String> {
  private final NetworkModule module;

  public SchemeFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Null is rejected so the URL builder always gets a scheme.
    return Preconditions.checkNotNull(module.getScheme(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module) {
    return new SchemeFactory(module);
  }
}

/*
 * Supplies the API subdomain string by asking the module afresh on each get() call; nothing is
 * cached here.
 */
package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps NetworkModule.resolveApiSubdomain as a provider.
 */
public final class ApiSubdomainFactory implements Factory<String> {
  private final NetworkModule module;

  public ApiSubdomainFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null subdomain.
    return Preconditions.checkNotNull(module.resolveApiSubdomain(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module) {
    return new ApiSubdomainFactory(module);
  }
}

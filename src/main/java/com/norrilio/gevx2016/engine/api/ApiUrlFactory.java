package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the base URL from the scheme and subdomain providers on every get().
 */
public final class ApiUrlFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<String> schemeProvider;
  private final Provider<String> apiSubdomainProvider;

  public ApiUrlFactory(NetworkModule module,
      Provider<String> schemeProvider,
      Provider<String> apiSubdomainProvider) {
    assert module != null;
    this.module = module;
    assert schemeProvider != null;
    this.schemeProvider = schemeProvider;
    assert apiSubdomainProvider != null;
    this.apiSubdomainProvider = apiSubdomainProvider;
  }

  @Override
  public String get() {
    // Both providers are queried on each call, so the URL reflects their current values.
    return Preconditions.checkNotNull(module.buildBaseUrl(schemeProvider.get(), apiSubdomainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module,
      Provider<String> schemeProvider,
      Provider<String> apiSubdomainProvider) {
    return new ApiUrlFactory(module, schemeProvider, apiSubdomainProvider);
  }
}

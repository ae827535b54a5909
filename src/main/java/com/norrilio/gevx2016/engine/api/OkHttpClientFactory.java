/*
 * Builds an OkHttpClient by taking a header interceptor, an SSL socket factory and the API
 * subdomain from their providers and handing them to the module. Each get() asks all three
 * providers again and calls the module again, so any caching lives in the providers or the module,
 * not here.
 */
package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.OkHttpClient;

/**
 * Wraps NetworkModule.createOkHttpClient as a provider.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HeaderInterceptor> headerInterceptorProvider;
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
  private final Provider<String> apiSubdomainProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<String> apiSubdomainProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert headerInterceptorProvider != null;
    this.headerInterceptorProvider = headerInterceptorProvider;
    assert sslSocketFactoryProvider != null;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    assert apiSubdomainProvider != null;
    this.apiSubdomainProvider = apiSubdomainProvider;
  }

  @Override
  public OkHttpClient get() {
    // Only the module's return value is null-checked here; the three provider values are passed to
    // the module unchecked.
    return Preconditions.checkNotNull(module.createOkHttpClient(headerInterceptorProvider.get(), sslSocketFactoryProvider.get(), apiSubdomainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<String> apiSubdomainProvider) {
    return new OkHttpClientFactory(module, headerInterceptorProvider, sslSocketFactoryProvider, apiSubdomainProvider);
  }
}

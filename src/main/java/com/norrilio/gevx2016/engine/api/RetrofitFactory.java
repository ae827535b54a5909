/*
 * Builds the Retrofit instance from an HTTP client, a Gson converter factory, a null-on-empty
 * converter factory and a base URL, all taken from providers and passed to the module. Each get()
 * pulls every provider again and calls the module again, so whether callers share one Retrofit
 * depends on the module and the providers, not on this class.
 */
package com.norrilio.gevx2016.engine.api;

import com.norrilio.gevx2016.di.providers.NullOnEmptyConverterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps NetworkModule.createRetrofit as a provider.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider;
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    // Asserts are active only when assertions are enabled; without them a null provider is stored
    // and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert nullOnEmptyConverterFactoryProvider != null;
    this.nullOnEmptyConverterFactoryProvider = nullOnEmptyConverterFactoryProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so clientProvider is resolved first and
    // baseUrlProvider last. A null result from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createRetrofit(clientProvider.get(), gsonConverterFactoryProvider.get(), nullOnEmptyConverterFactoryProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new RetrofitFactory(module, clientProvider, gsonConverterFactoryProvider, nullOnEmptyConverterFactoryProvider, baseUrlProvider);
  }
}

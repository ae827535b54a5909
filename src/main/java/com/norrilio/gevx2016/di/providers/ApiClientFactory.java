/*
 * Wraps a single AppModule call in a Dagger Factory; get() delegates to the module each time and
 * rejects null with the message below.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies an GsonConverterFactory from the module's provideGson with no other inputs.
 */
public final class ApiClientFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public ApiClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {  
    // A null module result raises NullPointerException rather than being returned, and nothing is
    // cached between calls.
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(AppModule module) {
    return new ApiClientFactory(module);
  }
}

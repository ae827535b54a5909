/*
 * Supplies the NullOnEmptyConverterFactory built by AppModule.provideDefaults, calling the module
 * on each get() with no other inputs.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStoreFactory implements Factory<NullOnEmptyConverterFactory> {
  private final AppModule module;

  public ConfigStoreFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NullOnEmptyConverterFactory get() {  
    // If provideDefaults returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideDefaults(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NullOnEmptyConverterFactory> create(AppModule module) {
    return new ConfigStoreFactory(module);
  }
}

/*
 * Supplies the DataRepository returned by AppModule.provideEngine, with no other inputs.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.DataRepository;

public final class EngineFactory implements dagger.internal.Factory {
  private final AppModule module;

  public EngineFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reaches the module again, and a null result throws a NullPointerException.
   */
  public DataRepository get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DataRepository> create(AppModule module) {
    return new EngineFactory(module);
  }
}

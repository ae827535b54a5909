/*
 * Supplies the CounterStore returned by AppModule.provideTaskQueue, with no inputs of its own.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helpers.CounterStore;

public final class SettingsFactory implements dagger.internal.Factory {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module is asked again on each call, and a null result throws a NullPointerException.
   */
  public CounterStore get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideTaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CounterStore> create(AppModule module) {
    return new SettingsFactory(module);
  }
}

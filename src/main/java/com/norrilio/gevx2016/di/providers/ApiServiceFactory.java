/*
 * Supplies the PreferencesHolder returned by AppModule.provideApiService, asking the module again
 * on each get().
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.api.PreferencesHolder;

public final class ApiServiceFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ApiServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module throws a NullPointerException instead of being injected.
   */
  public PreferencesHolder get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PreferencesHolder> create(AppModule module) {
    return new ApiServiceFactory(module);
  }
}

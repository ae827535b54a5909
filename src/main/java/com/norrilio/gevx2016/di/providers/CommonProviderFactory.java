/*
 * Supplies CachePrefs by calling the module's provideSessionStore on every get(), with no inputs
 * and nothing cached; a null return becomes a NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonProviderFactory implements Factory<CachePrefs> {
  private final AppModule module;

  public CommonProviderFactory(AppModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CachePrefs get() {
    return provideAppComponent();
  }

  /**
   * The name differs from the module method it calls, provideSessionStore.
   */
  public CachePrefs provideAppComponent() {
    return Preconditions.checkNotNull(
        module.provideSessionStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CachePrefs> create(AppModule module) {
    return new CommonProviderFactory(module);
  }
}

/*
 * Produces an EventManager by resolving CachePrefs and passing it to
 * AppModule.provideAppInitializer on each get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import javax.inject.Provider;

public final class CommonConfigFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the CachePrefs that is the single argument to the module method.
   */
  private final Provider<CachePrefs> contextProvider;

  public CommonConfigFactory(AppModule module, Provider<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message below.
   */
  public EventManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAppInitializer(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventManager> create(AppModule module, Provider<CachePrefs> contextProvider) {
    return new CommonConfigFactory(module, contextProvider);
  }
}

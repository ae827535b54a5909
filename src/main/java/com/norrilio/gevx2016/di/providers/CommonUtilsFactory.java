/*
 * Produces a UIConfigManager by resolving CachePrefs and passing it to
 * AppModule.provideLocationService on each get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import javax.inject.Provider;

public final class CommonUtilsFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the CachePrefs that is the only argument handed to the module.
   */
  private final Provider<CachePrefs> contextProvider;

  public CommonUtilsFactory(AppModule module, Provider<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message below.
   */
  public UIConfigManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideLocationService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UIConfigManager> create(AppModule module, Provider<CachePrefs> contextProvider) {
    return new CommonUtilsFactory(module, contextProvider);
  }
}

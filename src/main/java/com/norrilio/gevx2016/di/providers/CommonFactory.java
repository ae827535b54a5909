/*
 * Supplies the ThemeManager returned by AppModule.provideApplicationState and takes no inputs of
 * its own.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.ThemeManager;

public final class CommonFactory implements dagger.internal.Factory {
  private final AppModule module;

  public CommonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call goes back to the module, and a null result throws a NullPointerException.
   */
  public ThemeManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApplicationState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ThemeManager> create(AppModule module) {
    return new CommonFactory(module);
  }
}

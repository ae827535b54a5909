/*
 * Supplies the image loader's DisplayImageOptions returned by AppModule.provideImageOptions.
 */
package com.norrilio.gevx2016.di.providers;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class DisplayImageOptionsFactory implements dagger.internal.Factory {
  private final AppModule module;

  public DisplayImageOptionsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module is asked again on each call, and a null result throws a NullPointerException with
   * the message below.
   */
  public DisplayImageOptions get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideImageOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DisplayImageOptions> create(AppModule module) {
    return new DisplayImageOptionsFactory(module);
  }
}

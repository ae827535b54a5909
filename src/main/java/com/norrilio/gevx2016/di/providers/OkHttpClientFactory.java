/*
 * Supplies the Otto event Bus returned by AppModule.provideBus.
 */
package com.norrilio.gevx2016.di.providers;

import com.squareup.otto.Bus;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module is called on each get(), and a null Bus throws a NullPointerException with the
   * message below.
   */
  public Bus get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Bus> create(AppModule module) {
    return new OkHttpClientFactory(module);
  }
}

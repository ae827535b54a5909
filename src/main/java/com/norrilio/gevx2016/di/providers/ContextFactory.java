/*
 * Exposes the Context returned by AppModule.getContext through the Dagger factory interface.
 */
package com.norrilio.gevx2016.di.providers;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * getContext is called on every request, and a null Context throws a NullPointerException with
   * the message below.
   */
  public Context get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}

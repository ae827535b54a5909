package com.norrilio.gevx2016.di.providers;

import android.content.Context;

/**
 * Factory that exposes the Context held by AppModule through getContext.
 */
public final class ContextFactory implements b.a.b_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public Context get() {
    // Throws with the message below if the module has no Context to return.
    return b.a.e_2.a(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}

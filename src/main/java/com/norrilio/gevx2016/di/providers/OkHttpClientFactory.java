package com.norrilio.gevx2016.di.providers;

import com.squareup.a.b_2;

/**
 * Factory for the bus object returned by AppModule.provideBus.
 */
public final class OkHttpClientFactory implements b.a.b_2 {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public b_2 get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<b_2> create(AppModule module) {
    return new OkHttpClientFactory(module);
  }
}

package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helpers.CounterStore;

/**
 * Factory for the CounterStore returned by AppModule.provideTaskQueue.
 */
public final class SettingsFactory implements b.a.b_2 {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public CounterStore get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(module.provideTaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<CounterStore> create(AppModule module) {
    return new SettingsFactory(module);
  }
}

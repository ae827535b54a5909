package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.ThemeManager;

/**
 * Factory for the ThemeManager returned by AppModule.provideApplicationState; it takes no other
 * inputs.
 */
public final class CommonFactory implements b.a.b_2 {
  private final AppModule module;

  public CommonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public ThemeManager get() {
    // Rejects a null from the module with the message below.
    return b.a.e_2.a(
        module.provideApplicationState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ThemeManager> create(AppModule module) {
    return new CommonFactory(module);
  }
}

package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.api.PreferencesHolder;

/**
 * Factory for the PreferencesHolder returned by AppModule.provideApiService.
 */
public final class ApiServiceFactory implements b.a.b_2 {
  private final AppModule module;

  public ApiServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public PreferencesHolder get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(
        module.provideApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PreferencesHolder> create(AppModule module) {
    return new ApiServiceFactory(module);
  }
}

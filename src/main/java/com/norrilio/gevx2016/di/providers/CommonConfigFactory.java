package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import javax.a.a_2;

/**
 * Factory that builds an EventManager from CachePrefs via AppModule.provideAppInitializer.
 */
public final class CommonConfigFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<CachePrefs> contextProvider;

  public CommonConfigFactory(AppModule module, a_2<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public EventManager get() {
    // CachePrefs is pulled on every call, and a null from the module throws with the message
    // below.
    return b.a.e_2.a(
        module.provideAppInitializer(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<EventManager> create(AppModule module, a_2<CachePrefs> contextProvider) {
    return new CommonConfigFactory(module, contextProvider);
  }
}

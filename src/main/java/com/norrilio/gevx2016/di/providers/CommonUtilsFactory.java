package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import javax.a.a_2;

/**
 * Factory that builds a UIConfigManager from CachePrefs via AppModule.provideLocationService.
 */
public final class CommonUtilsFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<CachePrefs> contextProvider;

  public CommonUtilsFactory(AppModule module, a_2<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public UIConfigManager get() {
    // CachePrefs is fetched from its provider on each call, so the module sees whatever instance
    // that provider returns at the time.
    return b.a.e_2.a(
        module.provideLocationService(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<UIConfigManager> create(AppModule module, a_2<CachePrefs> contextProvider) {
    return new CommonUtilsFactory(module, contextProvider);
  }
}

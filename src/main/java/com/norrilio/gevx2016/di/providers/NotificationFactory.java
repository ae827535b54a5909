package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import javax.a.a_2;

/**
 * Factory that builds a DeviceTokenManager from CachePrefs via AppModule.provideGcmRegistration.
 */
public final class NotificationFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<CachePrefs> contextProvider;

  public NotificationFactory(AppModule module, a_2<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public DeviceTokenManager get() {
    // CachePrefs is pulled from its provider on each call, and a null result from the module
    // throws with the message below.
    return b.a.e_2.a(
        module.provideGcmRegistration(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<DeviceTokenManager> create(
      AppModule module, a_2<CachePrefs> contextProvider) {
    return new NotificationFactory(module, contextProvider);
  }
}

/*
 * Produces a DeviceTokenManager by resolving CachePrefs and passing it to
 * AppModule.provideGcmRegistration on each get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import javax.inject.Provider;

public final class NotificationFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the CachePrefs that is the module method's single argument.
   */
  private final Provider<CachePrefs> contextProvider;

  public NotificationFactory(AppModule module, Provider<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A null result from the module becomes a NullPointerException through checkNotNull instead of
   * being injected.
   */
  public DeviceTokenManager get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGcmRegistration(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DeviceTokenManager> create(
      AppModule module, Provider<CachePrefs> contextProvider) {
    return new NotificationFactory(module, contextProvider);
  }
}

/*
 * Supplies a NotificationContract from the module's provideLocalNotificationRepository, fed by a
 * DataRepository, a UIConfigManager, an AppExecutors and a CachePrefs. get() delegates to
 * provideNotificationManager, which reads the four providers left to right and passes the values
 * to the module. This result type matches the NotificationContract inputs that
 * NotificationDualProviderFactory and NotificationSettingsProviderFactory accept.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.notification.NotificationContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a NotificationContract through AppModule.provideLocalNotificationRepository. No
 * instance is cached here, so each get() call builds a new one unless the caller wraps this
 * factory in a scoping provider.
 */
public final class NotificationProviderFactory implements Factory<NotificationContract> {
  private final AppModule module;

  /**
   * Yields DataRepository, the module's first argument.
   */
  private final Provider<DataRepository> engineProvider;

  private final Provider<UIConfigManager> settingsProvider;

  private final Provider<AppExecutors> sessionProvider;

  private final Provider<CachePrefs> appComponentProvider;

  public NotificationProviderFactory(
      AppModule module,
      Provider<DataRepository> engineProvider,
      Provider<UIConfigManager> settingsProvider,
      Provider<AppExecutors> sessionProvider,
      Provider<CachePrefs> appComponentProvider) {
    // Effective only with assertions enabled; otherwise a null shows up as a NullPointerException
    // in provideNotificationManager.
    assert module != null;
    this.module = module;
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public NotificationContract get() {
    return provideNotificationManager();
  }

  public NotificationContract provideNotificationManager() {
    // A null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLocalNotificationRepository(
            engineProvider.get(),
            settingsProvider.get(),
            sessionProvider.get(),
            appComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All four provider types differ, so passing them in the wrong order fails to compile.
   */
  public static Factory<NotificationContract> create(
        AppModule module,
        Provider<DataRepository> engineProvider,
        Provider<UIConfigManager> settingsProvider,
        Provider<AppExecutors> sessionProvider,
        Provider<CachePrefs> appComponentProvider) {
    return new NotificationProviderFactory(module, engineProvider, settingsProvider, sessionProvider, appComponentProvider);
  }
}

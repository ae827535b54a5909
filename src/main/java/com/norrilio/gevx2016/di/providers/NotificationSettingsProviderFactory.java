/*
 * Supplies a NotificationView through the module's provideNotificationPresenter, which takes a
 * NotificationContract, an EventManager, a DeviceTokenManager, a UIConfigManager, a CounterStore
 * and a CachePrefs. Each get() reads every provider once, in that order, then calls the module;
 * none of the values is kept between calls. A null result raises NullPointerException with the
 * fixed message, so the module method has to return an object on every call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a NotificationView built by AppModule.provideNotificationPresenter from six
 * dependencies.
 */
public final class NotificationSettingsProviderFactory implements Factory<NotificationView> {
    private final AppModule module;

    /**
     * Yields NotificationContract, the type both NotificationProviderFactory and
     * NotificationDualProviderFactory produce. Which one arrives here is decided by the caller of
     * create.
     */
    private final Provider<NotificationContract> notificationManagerProvider;

    /**
     * Yields EventManager, the module's second argument.
     */
    private final Provider<EventManager> clockProvider;

    /**
     * Yields DeviceTokenManager, also consumed by HelloNotificationProviderFactory.
     */
    private final Provider<DeviceTokenManager> notificationChannelProvider;

    private final Provider<UIConfigManager> settingsProvider;

    private final Provider<CounterStore> networkStateProvider;

    /**
     * Yields CachePrefs and is read last on each get().
     */
    private final Provider<CachePrefs> appComponentProvider;

    public NotificationSettingsProviderFactory(
            AppModule module,
            Provider<NotificationContract> notificationManagerProvider,
            Provider<EventManager> clockProvider,
            Provider<DeviceTokenManager> notificationChannelProvider,
            Provider<UIConfigManager> settingsProvider,
            Provider<CounterStore> networkStateProvider,
            Provider<CachePrefs> appComponentProvider) {
        // Each null check runs only when assertions are enabled; without them the first get()
        // fails instead.
        assert module != null;
        this.module = module;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert clockProvider != null;
        this.clockProvider = clockProvider;
        assert notificationChannelProvider != null;
        this.notificationChannelProvider = notificationChannelProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public NotificationView get() {
        return provideNotificationSettings();
    }

    public NotificationView provideNotificationSettings() {
        // All six arguments are fetched before the module runs, so an exception from any provider
        // stops the build without calling the module.
        return Preconditions.checkNotNull(
                module.provideNotificationPresenter(
                        notificationManagerProvider.get(),
                        clockProvider.get(),
                        notificationChannelProvider.get(),
                        settingsProvider.get(),
                        networkStateProvider.get(),
                        appComponentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameters follow the constructor's order, and since all six types differ, a misordered call
     * does not compile.
     */
    public static Factory<NotificationView> create(
            AppModule module,
            Provider<NotificationContract> notificationManagerProvider,
            Provider<EventManager> clockProvider,
            Provider<DeviceTokenManager> notificationChannelProvider,
            Provider<UIConfigManager> settingsProvider,
            Provider<CounterStore> networkStateProvider,
            Provider<CachePrefs> appComponentProvider) {
        return new NotificationSettingsProviderFactory(
                module,
                notificationManagerProvider,
                clockProvider,
                notificationChannelProvider,
                settingsProvider,
                networkStateProvider,
                appComponentProvider);
    }
}

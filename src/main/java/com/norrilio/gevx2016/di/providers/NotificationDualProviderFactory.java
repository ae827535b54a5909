/*
 * Supplies a NotificationContract from the module's provideNotificationRepository, which takes a
 * CounterStore, two NotificationContract values and CachePrefs. On every get() the four providers
 * are read in that order and the module is called once. A null from the module becomes a
 * NullPointerException with the fixed message. NotificationProviderFactory also yields
 * NotificationContract, so the two results share a type.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.NotificationContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that combines two NotificationContract providers with a CounterStore and cache prefs
 * through AppModule.provideNotificationRepository.
 */
public final class NotificationDualProviderFactory implements Factory<NotificationContract> {
    private final AppModule module;

    /**
     * Read first on each get(), before either notification provider.
     */
    private final Provider<CounterStore> networkStateProvider;

    /**
     * Shares its type with secondNotificationProvider, so a swap in create compiles but changes
     * which instance the module treats as first.
     */
    private final Provider<NotificationContract> firstNotificationProvider;

    private final Provider<NotificationContract> secondNotificationProvider;

    private final Provider<CachePrefs> appComponentProvider;

    public NotificationDualProviderFactory(
            AppModule module,
            Provider<CounterStore> networkStateProvider,
            Provider<NotificationContract> firstNotificationProvider,
            Provider<NotificationContract> secondNotificationProvider,
            Provider<CachePrefs> appComponentProvider) {
        // Null arguments are caught here only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert networkStateProvider != null;
        this.networkStateProvider = networkStateProvider;
        assert firstNotificationProvider != null;
        this.firstNotificationProvider = firstNotificationProvider;
        assert secondNotificationProvider != null;
        this.secondNotificationProvider = secondNotificationProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public NotificationContract get() {
        return provideNotificationManager();
    }

    public NotificationContract provideNotificationManager() {
        return Preconditions.checkNotNull(
                module.provideNotificationRepository(
                        networkStateProvider.get(),
                        firstNotificationProvider.get(),
                        secondNotificationProvider.get(),
                        appComponentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The two NotificationContract parameters sit side by side, so their order must be checked by
     * hand against the module's parameters.
     */
    public static Factory<NotificationContract> create(
            AppModule module,
            Provider<CounterStore> networkStateProvider,
            Provider<NotificationContract> firstNotificationProvider,
            Provider<NotificationContract> secondNotificationProvider,
            Provider<CachePrefs> appComponentProvider) {
        return new NotificationDualProviderFactory(
                module, networkStateProvider, firstNotificationProvider, secondNotificationProvider, appComponentProvider);
    }
}

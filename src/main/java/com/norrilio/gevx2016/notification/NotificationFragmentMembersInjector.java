/*
 * Supplies a Dagger MembersInjector for NotificationFragment built from five providers.
 * injectFields runs the BaseFragment injection with the ThemeManager provider first, then sets
 * three fields from the next providers, and finishes with the banner controller through
 * BaseContentFragmentInjector. The asserts in the constructor only take effect when assertions are
 * enabled at run time.
 */
package com.norrilio.gevx2016.notification;

import dagger.MembersInjector;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationFragmentMembersInjector implements MembersInjector
{
    @Override
    public void injectMembers(Object instance)
    {
        // The cast throws ClassCastException for any instance that is not a NotificationFragment.
        injectFields((NotificationFragment) instance);
    }

    public static MembersInjector<NotificationFragment> create(
            Provider<ThemeManager> appProvider,
            Provider<EventManager> cacheProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<com.squareup.otto.Bus> busProvider,
            Provider<BannerController> bannerProvider)
    {
        return new NotificationFragmentMembersInjector(
                appProvider, cacheProvider, settingsProvider, busProvider, bannerProvider);
    }

    /**
     * Each field assignment calls get() on its provider, so every injection fetches values anew
     * from the providers.
     */
    public void injectFields(NotificationFragment instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectFields(instance, appProvider);
        // The EventManager provider fills dataStore and the AnalyticsManager provider fills
        // networkMonitor, following the field names as they stand.
        instance.dataStore = cacheProvider.get();
        instance.networkMonitor = settingsProvider.get();
        instance.eventBus = busProvider.get();
        BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    }


    private final Provider<ThemeManager> appProvider;
    private final Provider<EventManager> cacheProvider;
    private final Provider<AnalyticsManager> settingsProvider;
    private final Provider<com.squareup.otto.Bus> busProvider;
    private final Provider<BannerController> bannerProvider;

    public NotificationFragmentMembersInjector(
            Provider<ThemeManager> appProvider,
            Provider<EventManager> cacheProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<com.squareup.otto.Bus> busProvider,
            Provider<BannerController> bannerProvider)
    {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert bannerProvider != null;
        this.bannerProvider = bannerProvider;
    }
}

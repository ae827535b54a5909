/*
 * Fills a FeaturedListFragment's injected members from five Providers that are stored once, at
 * construction or through create. injectMembers hands each fragment to injectFragment, which works
 * in a fixed order: the base fragment's ThemeManager goes through BaseFragment_MembersInjector,
 * then three fields are set directly, then the BannerController goes through
 * BaseContentFragmentInjector. Every injection asks each provider again, so how the providers are
 * bound decides whether fragments share instances.
 */
package com.norrilio.gevx2016.featured;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerFragmentInjector
        implements
        MembersInjector<FeaturedListFragment> {
    private final Provider<ThemeManager> controllerProvider;

    private final Provider<EventManager> preferencesProvider;

    private final Provider<AnalyticsManager> settingsProvider;

    private final Provider<Bus> busProvider;

    private final Provider<BannerController> bannerProvider;

    public BannerFragmentInjector(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, when it is used.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert bannerProvider != null;
        this.bannerProvider = bannerProvider;
    }

    /**
     * All five parameters have distinct Provider types, so swapping two arguments fails to compile
     * instead of injecting the wrong object.
     */
    public static MembersInjector<FeaturedListFragment> create(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider) {
        return new BannerFragmentInjector(
                controllerProvider, preferencesProvider, settingsProvider, busProvider,
                bannerProvider);
    }

    @Override
    public void injectMembers(FeaturedListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FeaturedListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself, not a resolved value, is handed to the base-class helper. It runs
        // first so that base fragment members are set before the subclass ones.
        BaseFragment_MembersInjector.injectThemeManager(instance, controllerProvider);
        // These are plain field writes, so dataStore, networkMonitor and eventBus must stay
        // visible from this package.
        instance.dataStore = preferencesProvider.get();
        instance.networkMonitor = settingsProvider.get();
        instance.eventBus = busProvider.get();
        BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    }
}

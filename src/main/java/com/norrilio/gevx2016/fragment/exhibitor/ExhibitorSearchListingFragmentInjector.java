/*
 * Dagger members injector for ExhibitorSearchListingFragment that stores six providers and writes
 * their values into the fragment when injectMembers runs. Base class fields are set through
 * BaseFragment_MembersInjector and BaseContentFragmentInjector. After that, the listing's own
 * dataManager and bannerManager fields are assigned directly. Apart from those two final writes
 * and the CachePrefs provider, the steps match the pager fragment's injector.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import dagger.MembersInjector;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class ExhibitorSearchListingFragmentInjector
        implements MembersInjector<ExhibitorSearchListingFragment> {
    private final Provider<ThemeManager> sessionProvider;
    private final Provider<EventManager> favoritesProvider;
    private final Provider<AnalyticsManager> analyticsProvider;
    private final Provider<Bus> busProvider;
    private final Provider<BannerController> bannerProvider;
    private final Provider<CachePrefs> resourceProvider;

    public ExhibitorSearchListingFragmentInjector(
            Provider<ThemeManager> sessionProvider,
            Provider<EventManager> favoritesProvider,
            Provider<AnalyticsManager> analyticsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider,
            Provider<CachePrefs> resourceProvider) {
        // These asserts run only when assertions are enabled; with them off, a null provider is
        // stored and fails later at its get call.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert favoritesProvider != null;
        this.favoritesProvider = favoritesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert bannerProvider != null;
        this.bannerProvider = bannerProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    public static MembersInjector<ExhibitorSearchListingFragment> create(
            Provider<ThemeManager> sessionProvider,
            Provider<EventManager> favoritesProvider,
            Provider<AnalyticsManager> analyticsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider,
            Provider<CachePrefs> resourceProvider) {
        // Factory that gives the same result as the constructor, typed as the MembersInjector
        // interface the framework expects.
        return new ExhibitorSearchListingFragmentInjector(sessionProvider, favoritesProvider, analyticsProvider,
                busProvider, bannerProvider, resourceProvider);
    }

    @Override
    public void injectMembers(ExhibitorSearchListingFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ExhibitorSearchListingFragment instance) {
        if (instance == null) {
            // A null instance is rejected before any provider is read, so no field is left
            // half-written.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class injectors run first so that the base fields are set before the subclass
        // fields.
        BaseFragment_MembersInjector.injectFields(instance, sessionProvider);
        instance.dataStore = favoritesProvider.get();
        // The AnalyticsManager value is what lands in networkMonitor.
        instance.networkMonitor = analyticsProvider.get();
        instance.eventBus = busProvider.get();
        // bannerProvider is read twice: once inside the base content injector and again below for
        // bannerManager. Each get returns whatever the provider yields, so the two fields need not
        // share one object.
        BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
        // The CachePrefs value backs the dataManager field.
        instance.dataManager = resourceProvider.get();
        instance.bannerManager = bannerProvider.get();
    }
}

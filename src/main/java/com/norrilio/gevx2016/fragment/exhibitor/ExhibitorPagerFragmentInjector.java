/*
 * Dagger members injector that fills an ExhibitorPagerFragment's fields from six providers. The
 * constructor, or create, stores the providers, and injectMembers passes the instance to
 * injectFragment. injectFragment first lets the base fragment and base content injectors set their
 * fields, then writes the remaining fields directly. Those direct writes reach package-private
 * fields such as analytics and exhibitorRepository, which only code in the same package can do.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import dagger.MembersInjector;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class ExhibitorPagerFragmentInjector implements MembersInjector<ExhibitorPagerFragment> {
    private final Provider<ThemeManager> sessionProvider;
    private final Provider<EventManager> favoritesProvider;
    private final Provider<AnalyticsManager> analyticsProvider;
    private final Provider<Bus> busProvider;
    private final Provider<BannerController> bannerProvider;
    private final Provider<ExhibitorContract> pagerAdapterProvider;

    public ExhibitorPagerFragmentInjector(
            Provider<ThemeManager> sessionProvider,
            Provider<EventManager> favoritesProvider,
            Provider<AnalyticsManager> analyticsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider,
            Provider<ExhibitorContract> pagerAdapterProvider) {
        // These asserts check something only when the JVM runs with assertions enabled; otherwise
        // null providers are stored as given.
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
        assert pagerAdapterProvider != null;
        this.pagerAdapterProvider = pagerAdapterProvider;
    }

    public static MembersInjector<ExhibitorPagerFragment> create(
            Provider<ThemeManager> sessionProvider,
            Provider<EventManager> favoritesProvider,
            Provider<AnalyticsManager> analyticsProvider,
            Provider<Bus> busProvider,
            Provider<BannerController> bannerProvider,
            Provider<ExhibitorContract> pagerAdapterProvider) {
        // Static factory with the same result as the constructor, returned as the MembersInjector
        // interface.
        return new ExhibitorPagerFragmentInjector(sessionProvider, favoritesProvider, analyticsProvider,
                busProvider, bannerProvider, pagerAdapterProvider);
    }

    @Override
    public void injectMembers(ExhibitorPagerFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ExhibitorPagerFragment instance) {
        if (instance == null) {
            // A null instance is rejected up front, before any provider is read or any field
            // written.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectFields(instance, sessionProvider);
        instance.dataStore = favoritesProvider.get();
        // analyticsProvider feeds both networkMonitor here and analytics below, with a separate
        // get call for each.
        instance.networkMonitor = analyticsProvider.get();
        instance.eventBus = busProvider.get();
        BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
        instance.analytics = analyticsProvider.get();
        // Sets the repository that onCreateView uses to load companies, so this injection has to
        // finish before the view is created.
        instance.exhibitorRepository = pagerAdapterProvider.get();
    }
}

/*
 * Dagger MembersInjector that fills the injected fields of an ExhibitorContainerFragment from five
 * providers. The constructor and the static create factory only store the providers. Each
 * injectMembers call then asks every provider for a value: the theme manager goes through
 * BaseFragment_MembersInjector, three fields are assigned directly, and the banner controller goes
 * last through BaseContentFragmentInjector.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExhibitorContainerFragmentMembersInjector implements
        MembersInjector<ExhibitorContainerFragment> {

    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<EventManager> eventManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<com.squareup.otto.Bus> eventBusProvider;
    private final Provider<BannerController> bannerControllerProvider;

    public ExhibitorContainerFragmentMembersInjector(
            Provider<ThemeManager> themeManagerProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<BannerController> bannerControllerProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at the first injectMembers call.
        assert themeManagerProvider != null;
        this.themeManagerProvider = themeManagerProvider;
        assert eventManagerProvider != null;
        this.eventManagerProvider = eventManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert bannerControllerProvider != null;
        this.bannerControllerProvider = bannerControllerProvider;
    }

    public static MembersInjector<ExhibitorContainerFragment> create(
            Provider<ThemeManager> themeManagerProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider
    ) {
        return new ExhibitorContainerFragmentMembersInjector(
                themeManagerProvider, eventManagerProvider, analyticsManagerProvider,
                        eventBusProvider, bannerControllerProvider);
    }

    @Override
    public void injectMembers(ExhibitorContainerFragment instance) {
        // Fails fast with a clear message before any provider is queried or any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignments below need dataStore, networkMonitor and eventBus to be visible from
        // this package.
        BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
        instance.dataStore = eventManagerProvider.get();
        instance.networkMonitor = analyticsManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        // The banner controller is injected through a helper that receives the provider itself
        // rather than a value.
        BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
    }
}

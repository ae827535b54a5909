/*
 * Injects dependencies into a SponsorSearchListingFragment for Dagger. It keeps six providers.
 * injectMembers first runs the shared base-fragment and banner injections, then fills the
 * fragment's own contentManager from the CachePrefs provider and bannerManager from the
 * BannerController provider. Every provider must be supplied through the constructor or create
 * before injection.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SponsorSearchFragmentMembersInjector implements MembersInjector<SponsorSearchListingFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  private final Provider<BannerController> bannerControllerProvider;

  private final Provider<CachePrefs> cachePrefsProvider;

  public SponsorSearchFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider, Provider<CachePrefs> cachePrefsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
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
    assert cachePrefsProvider != null;
    this.cachePrefsProvider = cachePrefsProvider;
  }

  public static MembersInjector<SponsorSearchListingFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider, Provider<CachePrefs> cachePrefsProvider) {  
      // Does the same as the constructor, and gives Dagger a static factory typed as
      // MembersInjector.
      return new SponsorSearchFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, bannerControllerProvider, cachePrefsProvider);
  }

  @Override
  public void injectMembers(SponsorSearchListingFragment instance) {  
    if (instance == null) {
      // Rejects a null instance explicitly, so injection never writes into a missing fragment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectDependencies(instance, themeManagerProvider);
    instance.dataStore = eventManagerProvider.get();
    // networkMonitor receives the AnalyticsManager, as in the other sponsor injectors.
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
    instance.contentManager = cachePrefsProvider.get();
    // The banner controller provider is read twice, once through the base injector and once here,
    // so whether both fields hold one instance depends on the provider's scope.
    instance.bannerManager = bannerControllerProvider.get();
  }

}

/*
 * Injects dependencies into a SponsorContainerFragment for Dagger. It holds one Provider per
 * dependency. On injectMembers it takes a value from each provider and writes it into the
 * fragment, or hands the provider to the base-class injectors. Every provider must be supplied
 * through the constructor or create before injectMembers runs.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SponsorFragmentMembersInjector implements MembersInjector<SponsorContainerFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  private final Provider<BannerController> bannerControllerProvider;

  public SponsorFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {  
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
  }

  public static MembersInjector<SponsorContainerFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {  
      // Does the same as the constructor, and gives Dagger a static factory typed as
      // MembersInjector.
      return new SponsorFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, bannerControllerProvider);
  }

  @Override
  public void injectMembers(SponsorContainerFragment instance) {  
    // Rejects a null instance explicitly, so injection never writes into a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment members are injected first, then this class's fields, then the banner
    // controller through the content-fragment injector.
    BaseFragment_MembersInjector.injectDependencies(instance, themeManagerProvider);
    instance.dataStore = eventManagerProvider.get();
    // The field named networkMonitor receives the AnalyticsManager instance.
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
  }

}

/*
 * Injects dependencies into a SponsorPagerFragment for Dagger. It holds one Provider per
 * dependency, and injectMembers writes each provider's value into the fragment or passes the
 * provider to the base-class injectors. It also sets the fragment's analytics field, which the
 * page-change listener uses for its reports.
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

public final class SponsorPagerFragmentMembersInjector implements MembersInjector<SponsorPagerFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  private final Provider<BannerController> bannerControllerProvider;

  public SponsorPagerFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {  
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

  public static MembersInjector<SponsorPagerFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {  
      // Does the same as the constructor, and gives Dagger a static factory typed as
      // MembersInjector.
      return new SponsorPagerFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, bannerControllerProvider);
  }

  @Override
  public void injectMembers(SponsorPagerFragment instance) {  
    // Rejects a null instance explicitly, so injection never writes into a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment members are injected first, then the shared content-fragment fields and banner
    // controller, and last the pager's own analytics field.
    BaseFragment_MembersInjector.injectDependencies(instance, themeManagerProvider);
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
    // analyticsManagerProvider.get() is called a second time here, so whether analytics and
    // networkMonitor hold the same object depends on the provider's scope.
    instance.analytics = analyticsManagerProvider.get();
  }

}

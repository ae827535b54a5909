/*
 * Injects a BaseContentFragment's fields from five providers: four shared fields plus
 * bannerController. Each injectMembers call asks each provider once, in field order, and a null
 * fragment is rejected with NullPointerException before any provider is used.
 */
package com.norrilio.gevx2016.fragment;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContentFragmentInjector implements MembersInjector<BaseContentFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;
  private final Provider<BannerController> bannerControllerProvider;

  public BaseContentFragmentInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {
    // A null provider is caught here only when assertions are enabled.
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

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<BaseContentFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<com.squareup.otto.Bus> eventBusProvider, Provider<BannerController> bannerControllerProvider) {
    return new BaseContentFragmentInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, bannerControllerProvider);
  }

  @Override
  public void injectMembers(BaseContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider types go into differently named fields: ThemeManager into listManager, EventManager
    // into dataStore, AnalyticsManager into networkMonitor.
    instance.listManager = themeManagerProvider.get();
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // bannerController must be set before onBackStackChanged runs, which uses it without a
    // null check.
    instance.bannerController = bannerControllerProvider.get();
  }

  /**
   * Sets only bannerController and leaves the other four fields untouched. A null instance fails
   * with NullPointerException on the assignment, not through the explicit check in injectMembers.
   */
  public static void injectBannerController(BaseContentFragment instance, Provider<BannerController> bannerControllerProvider) {
    instance.bannerController = bannerControllerProvider.get();
  }
}

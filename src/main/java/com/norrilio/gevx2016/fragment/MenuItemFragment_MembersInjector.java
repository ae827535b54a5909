/*
 * Dagger members injector for MenuItemFragment. The constructor or create stores five providers,
 * and injectMembers pulls one value from each into a field. It fills the same first five fields,
 * in the same order, as LinkFragment_MembersInjector, with each provider feeding exactly one field
 * here.
 */
package com.norrilio.gevx2016.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.squareup.otto.Bus;

public final class MenuItemFragment_MembersInjector implements MembersInjector<MenuItemFragment> {
  private final Provider<ThemeManager> sessionManagerProvider;
  private final Provider<EventManager> analyticsHelperProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerManagerProvider;

  public MenuItemFragment_MembersInjector(Provider<ThemeManager> sessionManagerProvider, Provider<EventManager> analyticsHelperProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> busProvider, Provider<BannerController> bannerManagerProvider) {  
    // Null checks run only when JVM assertions are enabled.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  public static MembersInjector<MenuItemFragment> create(Provider<ThemeManager> sessionManagerProvider, Provider<EventManager> analyticsHelperProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> busProvider, Provider<BannerController> bannerManagerProvider) {  
      // Static factory equal to calling the constructor, with the providers in the same order.
      return new MenuItemFragment_MembersInjector(sessionManagerProvider, analyticsHelperProvider, preferencesProvider, busProvider, bannerManagerProvider);
  }

  @Override
  public void injectMembers(MenuItemFragment instance) {  
    // Throws before touching any provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names differ from provider names: each field gets the value of the provider passed in
    // the same position, for example listManager from the ThemeManager provider.
    instance.listManager = sessionManagerProvider.get();
    instance.dataStore = analyticsHelperProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    instance.bannerController = bannerManagerProvider.get();
  }

}

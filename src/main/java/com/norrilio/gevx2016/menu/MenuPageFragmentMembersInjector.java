/*
 * Fills a MenuPageFragment's inherited dependencies from five providers. The BaseFragment fields
 * go through BaseFragment_MembersInjector, three fields are set directly, and the banner
 * controller goes through BaseContentFragmentInjector. The injector is built through create() or
 * the constructor with all five providers, and injectMembers can then be called once per fragment.
 */
package com.norrilio.gevx2016.menu;

import dagger.MembersInjector;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MenuPageFragmentMembersInjector implements MembersInjector<MenuPageFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<BannerController> bannerControllerProvider;

  public MenuPageFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider) {  
    // These null checks only run with Java assertions enabled; otherwise a null provider is kept
    // and fails at injection time.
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

  public static MembersInjector<MenuPageFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider) {  
      return new MenuPageFragmentMembersInjector(
          themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, bannerControllerProvider);
  }

  @Override
  public void injectMembers(MenuPageFragment instance) {  
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base fields are set first from the theme manager provider, then the three fields below, and
    // the banner controller last.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);  
    // Field names stand as declared: dataStore receives the EventManager and networkMonitor
    // receives the AnalyticsManager.
    instance.dataStore = eventManagerProvider.get();  
    instance.networkMonitor = analyticsManagerProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    // The banner controller is handed to the BaseContentFragment helper rather than assigned
    // directly here.
    BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
  }

}

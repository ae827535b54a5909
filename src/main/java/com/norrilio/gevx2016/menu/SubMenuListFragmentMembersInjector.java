/*
 * Holds one provider per dependency and, on each injectMembers call, copies a value from every
 * provider into the fragment. The BaseFragment fields are filled through
 * BaseFragment_MembersInjector, and the rest are assigned directly to package-private fields. The
 * injector is built through create() or the constructor with the providers in a fixed order.
 */
package com.norrilio.gevx2016.menu;

import dagger.MembersInjector;
import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Fills SubMenuListFragment's eight dependencies; SubMenuListFragment calls inject itself in onCreate(),
 * so they are set before the controller is built.
 */
public final class SubMenuListFragmentMembersInjector implements MembersInjector<SubMenuListFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<JobManager> analyticsTrackerProvider;
  private final Provider<BannerController> bannerControllerProvider;
  private final Provider<MenuRepository> menuRepositoryProvider;
  private final Provider<ApiService> apiServiceProvider;

  public SubMenuListFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {  
    // Each provider is checked only when assertions are enabled at runtime; when they are off, a
    // null provider is stored and throws at the first get().
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;  
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;  
    assert bannerControllerProvider != null;
    this.bannerControllerProvider = bannerControllerProvider;  
    assert menuRepositoryProvider != null;
    this.menuRepositoryProvider = menuRepositoryProvider;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
  }

  public static MembersInjector<SubMenuListFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {  
      // Arguments are passed through in the same order as the constructor's parameters.
      return new SubMenuListFragmentMembersInjector(
          themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider, analyticsTrackerProvider, bannerControllerProvider, menuRepositoryProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SubMenuListFragment instance) {  
    // A null fragment is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The inherited BaseFragment fields are filled first, from the theme manager provider.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);  
    // Names stand as declared: dataStore receives the EventManager, networkMonitor the
    // AnalyticsManager, and analyticsTracker the JobManager that SubMenuListFragment uses to queue
    // a ResourceEventJob on clicks.
    instance.dataStore = eventManagerProvider.get();  
    instance.networkMonitor = analyticsManagerProvider.get();  
    instance.eventBus = eventBusProvider.get();  
    instance.analyticsTracker = analyticsTrackerProvider.get();  
    // Set directly because SubMenuListFragment extends BaseFragment and declares its own
    // bannerController field, unlike MenuPageFragment, which goes through
    // BaseContentFragmentInjector.
    instance.bannerController = bannerControllerProvider.get();  
    // menuRepository must be set before onCreate() builds the MenuController.
    instance.menuRepository = menuRepositoryProvider.get();  
    // The fragment uses apiService only when a tapped item's link has to be resolved to a web URL.
    instance.apiService = apiServiceProvider.get();  
  }

}

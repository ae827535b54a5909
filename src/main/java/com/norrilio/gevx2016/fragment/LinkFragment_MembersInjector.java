/*
 * Dagger members injector that fills LinkFragment's fields from nine providers. The constructor or
 * create stores the providers, and injectMembers later calls get() on them. Four of the providers
 * feed two fields each, and every field gets its own get() call. Whether such a pair of fields
 * shares one instance therefore depends on how that provider is scoped.
 */
package com.norrilio.gevx2016.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  private final Provider<ThemeManager> sessionManagerProvider;
  private final Provider<EventManager> analyticsHelperProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<DataRepository> engineProvider;
  private final Provider<JobDispatcher> dataStoreProvider;
  private final Provider<JobManager> imageLoaderProvider;

  public LinkFragment_MembersInjector(Provider<ThemeManager> sessionManagerProvider, Provider<EventManager> analyticsHelperProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> busProvider, Provider<BannerController> bannerManagerProvider, Provider<ApiService> apiServiceProvider, Provider<DataRepository> engineProvider, Provider<JobDispatcher> dataStoreProvider, Provider<JobManager> imageLoaderProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and only fails once injectMembers calls get() on it.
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
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory equal to calling the constructor, with the providers in the same order.
   */
  public static MembersInjector<LinkFragment> create(Provider<ThemeManager> sessionManagerProvider, Provider<EventManager> analyticsHelperProvider, Provider<AnalyticsManager> preferencesProvider, Provider<Bus> busProvider, Provider<BannerController> bannerManagerProvider, Provider<ApiService> apiServiceProvider, Provider<DataRepository> engineProvider, Provider<JobDispatcher> dataStoreProvider, Provider<JobManager> imageLoaderProvider) {  
      return new LinkFragment_MembersInjector(sessionManagerProvider, analyticsHelperProvider, preferencesProvider, busProvider, bannerManagerProvider, apiServiceProvider, engineProvider, dataStoreProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(LinkFragment instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first five assignments match MenuItemFragment_MembersInjector field for field. The rest
    // fill more fields from the same providers and from the four further ones. Field names differ
    // from provider names: each field takes the provider passed in that position, for example
    // listManager from the ThemeManager provider.
    instance.listManager = sessionManagerProvider.get();
    instance.dataStore = analyticsHelperProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    instance.bannerController = bannerManagerProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.engine = engineProvider.get();
    instance.dataManager = dataStoreProvider.get();
    // busProvider is asked a second time, so bus and eventBus are the same object only if that
    // provider hands out one shared instance.
    instance.bus = busProvider.get();
    instance.requestQueue = imageLoaderProvider.get();
    // preferencesProvider, bannerManagerProvider and analyticsHelperProvider are likewise each
    // read a second time for these three fields.
    instance.analytics = preferencesProvider.get();
    instance.bannerManager = bannerManagerProvider.get();
    instance.appSettings = analyticsHelperProvider.get();
  }

}

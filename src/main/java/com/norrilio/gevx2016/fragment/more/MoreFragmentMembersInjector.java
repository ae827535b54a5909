/*
 * Dagger members injector that fills MoreFragment's injected fields from six providers. The
 * constructor and create only store the providers. Values are fetched when injectMembers runs, and
 * each run calls get() again, so fresh or shared objects depend on the bindings. The bus provider
 * is read twice, once for the base eventBus field and once for MoreFragment's own bus.
 */
package com.norrilio.gevx2016.fragment.more;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreFragmentMembersInjector
    implements MembersInjector<MoreFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<BannerController> bannerControllerProvider;

  private final Provider<JobManager> analyticsTrackerProvider;

  public MoreFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<JobManager> analyticsTrackerProvider) {
    // Java asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails with a NullPointerException when injectMembers calls get() on it.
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
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<JobManager> analyticsTrackerProvider) {
    return new MoreFragmentMembersInjector(
        themeManagerProvider,
        eventManagerProvider,
        analyticsManagerProvider,
        eventBusProvider,
        bannerControllerProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A null target fails fast, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The theme provider is passed unread to the base fragment's injector.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The banner controller goes through the content-fragment injector, which receives the
    // provider rather than a value.
    BaseContentFragmentInjector.injectBannerController(instance, bannerControllerProvider);
    // This is a second get() on the bus provider, so bus matches eventBus only when that provider
    // returns one shared instance.
    instance.bus = eventBusProvider.get();
    // tracker is the JobManager that openMenuItem uses to queue resource jobs.
    instance.tracker = analyticsTrackerProvider.get();
  }
}

/*
 * Dagger members injector for TicketFragment. It holds one Provider per dependency, and
 * injectMembers pulls a value from each provider and assigns it onto the fragment. Base-class
 * fields go first through BaseFragment_MembersInjector and BaseContentFragmentInjector, then the
 * fragment's own tracker and userSession, which onCreateView relies on.
 */
package com.norrilio.gevx2016.ticket;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  /**
   * Despite its name, this provider yields ThemeManager. The type parameters, not the field names,
   * say what each provider supplies.
   */
  private final Provider<ThemeManager> menuCacheProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<BannerController> bannerControllerProvider;
  private final Provider<JobManager> analyticsTrackerProvider;
  private final Provider<SessionState> sessionStateProvider;

  public TicketFragment_MembersInjector(
      Provider<ThemeManager> menuCacheProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<SessionState> sessionStateProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert menuCacheProvider != null;
    this.menuCacheProvider = menuCacheProvider;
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
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TicketFragment> create(
      Provider<ThemeManager> menuCacheProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<JobManager> analyticsTrackerProvider,
      Provider<SessionState> sessionStateProvider) {
    return new TicketFragment_MembersInjector(
        menuCacheProvider,
        eventManagerProvider,
        analyticsManagerProvider,
        eventBusProvider,
        bannerControllerProvider,
        analyticsTrackerProvider,
        sessionStateProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    if (instance == null) {
      // A null fragment fails before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helper receives the provider itself and performs its own lookup.
    BaseFragment_MembersInjector.injectHelper(instance, menuCacheProvider);
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    BaseContentFragmentInjector.injectBannerController(
        instance, bannerControllerProvider);
    // get() is called on every injection. Whether the same instance comes back depends on how the
    // provider is bound.
    instance.tracker = analyticsTrackerProvider.get();
    instance.userSession = sessionStateProvider.get();
  }
}

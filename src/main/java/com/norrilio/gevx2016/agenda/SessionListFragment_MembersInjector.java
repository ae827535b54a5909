/*
 * Supplies SessionListFragment's injected fields from six providers, acting as a Dagger
 * MembersInjector. The providers are stored by the constructor or by create. Each injectMembers
 * call fills the base-fragment fields through the shared helpers before setting the fragment's own
 * presenter.
 */
package com.norrilio.gevx2016.agenda;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionListFragment_MembersInjector implements MembersInjector<SessionListFragment> {
  private final Provider<ThemeManager> contextProvider;
  private final Provider<EventManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerProvider;
  private final Provider<JobDispatcher> presenterProvider;

  public SessionListFragment_MembersInjector(Provider<ThemeManager> contextProvider,
      Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Bus> busProvider, Provider<BannerController> bannerProvider,
      Provider<JobDispatcher> presenterProvider) {  
    // These asserts are skipped unless assertions are enabled, in which case a null provider is
    // stored and later fails with a NullPointerException at its get() call in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionListFragment> create(Provider<ThemeManager> contextProvider,
      Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Bus> busProvider, Provider<BannerController> bannerProvider,
      Provider<JobDispatcher> presenterProvider) {  
    // Hands the six providers to the constructor in the same order and returns the result as a
    // MembersInjector.
    return new SessionListFragment_MembersInjector(contextProvider, preferencesProvider, analyticsProvider, busProvider, bannerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SessionListFragment instance) {  
    // Throws before touching any provider, so a null fragment leaves every provider unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, through the base-fragment and content-fragment helpers,
    // which take the providers themselves.
    BaseFragment_MembersInjector.injectFields(instance, contextProvider);
    instance.dataStore = preferencesProvider.get();
    instance.networkMonitor = analyticsProvider.get();
    instance.eventBus = busProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    // Assigned last, after all inherited fields, from a fresh presenterProvider.get() on each
    // call.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the dependency fields of an AgendaSearchListingFragment from six providers, acting as a
 * Dagger MembersInjector. The constructor and the create factory store the providers once. Each
 * injectMembers call then reads them fresh, first through the shared base-fragment helpers and
 * then into the fragment's own sessionSetManager and bannerManager fields.
 */
package com.norrilio.gevx2016.agenda;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgendaSearchListingFragment_MembersInjector implements MembersInjector<AgendaSearchListingFragment> {
  private final Provider<ThemeManager> contextProvider;
  private final Provider<EventManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerProvider;
  private final Provider<SessionSetRepository> sessionSetProvider;

  /**
   * Each assert only takes effect with assertions enabled; without them a null provider is kept
   * and fails with a NullPointerException when injectMembers calls its get().
   */
  public AgendaSearchListingFragment_MembersInjector(Provider<ThemeManager> contextProvider,
      Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Bus> busProvider, Provider<BannerController> bannerProvider,
      Provider<SessionSetRepository> sessionSetProvider) {  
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
    assert sessionSetProvider != null;
    this.sessionSetProvider = sessionSetProvider;
  }

  public static MembersInjector<AgendaSearchListingFragment> create(
      Provider<ThemeManager> contextProvider, Provider<EventManager> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<Bus> busProvider,
      Provider<BannerController> bannerProvider,
      Provider<SessionSetRepository> sessionSetProvider) {  
    // Passes the six providers to the constructor in unchanged order.
    return new AgendaSearchListingFragment_MembersInjector(contextProvider, preferencesProvider, analyticsProvider, busProvider, bannerProvider, sessionSetProvider);
  }

  @Override
  public void injectMembers(AgendaSearchListingFragment instance) {  
    // The null check comes before any get() call, so a null fragment never causes a provider to
    // create an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go in before the fragment's own, following the class hierarchy from the
    // top down.
    BaseFragment_MembersInjector.injectFields(instance, contextProvider);
    instance.dataStore = preferencesProvider.get();
    instance.networkMonitor = analyticsProvider.get();
    instance.eventBus = busProvider.get();
    // The helper takes bannerProvider itself, and bannerManager below takes a separate get() from
    // the same provider.
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    instance.sessionSetManager = sessionSetProvider.get();
    instance.bannerManager = bannerProvider.get();
  }
}

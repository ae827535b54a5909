/*
 * Fills a FloorPlanFragment's fields from six providers. The theme provider goes through the
 * base-fragment helper, and the event, analytics, bus, job-dispatcher and cache-prefs values are
 * assigned directly. create and the constructor only store the providers; injectMembers hands off
 * to injectFields, which rejects null before touching any provider. Fields are set in line order,
 * so eventBus ends up holding the value from the later of its two reads.
 */
package com.norrilio.gevx2016.maps;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FloorPlanFragmentInjector
    implements MembersInjector<FloorPlanFragment> {
  private final Provider<ThemeManager> appProvider;
  private final Provider<EventManager> settingsProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<JobDispatcher> floorPlanApiProvider;
  private final Provider<CachePrefs> floorPlanProvider;

  public FloorPlanFragmentInjector(Provider<ThemeManager> appProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<JobDispatcher> floorPlanApiProvider,
      Provider<CachePrefs> floorPlanProvider) {
    // Each assert is checked only with assertions enabled; without them a null provider surfaces
    // later as a NullPointerException from get.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert floorPlanApiProvider != null;
    this.floorPlanApiProvider = floorPlanApiProvider;
    assert floorPlanProvider != null;
    this.floorPlanProvider = floorPlanProvider;
  }

  public static MembersInjector<FloorPlanFragment> create(Provider<ThemeManager> appProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<JobDispatcher> floorPlanApiProvider,
      Provider<CachePrefs> floorPlanProvider) {
    return new FloorPlanFragmentInjector(appProvider, settingsProvider, preferencesProvider, busProvider, floorPlanApiProvider, floorPlanProvider);
  }

  @Override
  public void injectMembers(FloorPlanFragment instance) {
    injectFields(instance);
  }

  /**
   * Throws NullPointerException for a null fragment, then runs the base-fragment helper before
   * assigning subclass fields.
   */
  public void injectFields(FloorPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectFields(instance, appProvider);
    instance.dataStore = settingsProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    // jobDispatcher comes from floorPlanApiProvider and, below, cachePrefs from floorPlanProvider,
    // so field and provider names do not match.
    instance.jobDispatcher = floorPlanApiProvider.get();
    // The bus provider is read a second time, setting eventBus again.
    instance.eventBus = busProvider.get();
    instance.cachePrefs = floorPlanProvider.get();
  }
}

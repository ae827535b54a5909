/*
 * Sets the injected fields of a people pager fragment in two stages: a BaseFragment injector built
 * from four of the providers fills the inherited fields, then one value from each of the
 * fragment's own providers is copied into its fields. The analytics-manager and bus providers feed
 * both stages.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link PeopleListingPagerFragment} and of BaseFragment.
 */
public final class PeopleListingPagerFragmentMembersInjector implements MembersInjector<PeopleListingPagerFragment> {
  /**
   * Built once in the constructor from the theme, event, analytics and bus providers, and reused
   * for every injection.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<CachePrefs> cachePrefs;
  private final Provider<PeopleDataSource> peopleDataSource;
  private final Provider<AnalyticsManager> analyticsManager;
  private final Provider<Bus> bus;

  public PeopleListingPagerFragmentMembersInjector(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<JobDispatcher> jobDispatcher,
      Provider<CachePrefs> cachePrefs,
      Provider<PeopleDataSource> peopleDataSource) {
    // The analytics and bus providers go to the base injector here and are also kept in fields
    // below, so both stages ask the same providers.
    this.baseInjector = BaseFragment_MembersInjector.create(themeManager, eventManager, analyticsManager, bus);
    this.jobDispatcher = jobDispatcher;
    this.cachePrefs = cachePrefs;
    this.peopleDataSource = peopleDataSource;
    this.analyticsManager = analyticsManager;
    this.bus = bus;
  }

  public static MembersInjector<PeopleListingPagerFragment> create(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<JobDispatcher> jobDispatcher,
      Provider<CachePrefs> cachePrefs,
      Provider<PeopleDataSource> peopleDataSource) {
    return new PeopleListingPagerFragmentMembersInjector(themeManager, eventManager, analyticsManager, bus, jobDispatcher, cachePrefs, peopleDataSource);
  }

  @Override
  public void injectMembers(PeopleListingPagerFragment instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the assignments below run on an instance whose
    // BaseFragment part is already set. Each provider is asked again on every call.
    baseInjector.injectMembers(instance);
    instance.analytics = cachePrefs.get();
    instance.bus = bus.get();
    instance.peopleProvider = peopleDataSource.get();
    instance.jobDispatcher = jobDispatcher.get();
    instance.analyticsContext = analyticsManager.get();
  }
}

/*
 * Dagger members injector for SearchFragment that holds one Provider per dependency. In
 * injectMembers, BaseFragment_MembersInjector sets the theme manager first, then each remaining
 * field is assigned from its own provider's get(). injectMembers must run before the fragment
 * reads any of these fields, which SearchFragment reads in onCreate.
 */
package com.norrilio.gevx2016.search;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  private final Provider<SessionSetRepository> sessionSetRepositoryProvider;

  private final Provider<SessionState> sessionStateProvider;

  private final Provider<PeopleDataSource> peopleDataSourceProvider;

  /**
   * Each assert checks a provider only when Java assertions are enabled. Otherwise a null provider
   * is stored and fails later, at its get() call.
   */
  public SearchFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<SessionSetRepository> sessionSetRepositoryProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider) {  assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionSetRepositoryProvider != null;
    this.sessionSetRepositoryProvider = sessionSetRepositoryProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert peopleDataSourceProvider != null;
    this.peopleDataSourceProvider = peopleDataSourceProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null target is rejected up front with a NullPointerException rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set through BaseFragment_MembersInjector, which receives the
    // provider itself rather than a resolved instance.
    BaseFragment_MembersInjector.injectThemeManager(
        instance, themeManagerProvider);
    // Each get() runs once per injection, so every field holds whatever instance its provider
    // hands out at that moment.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.sessionSetRepository = sessionSetRepositoryProvider.get();
    instance.attendeeFilter = sessionStateProvider.get();
    instance.peopleRepository = peopleDataSourceProvider.get();
  }

  /**
   * Static factory that passes the seven providers to the constructor in the same order.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<SessionSetRepository> sessionSetRepositoryProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider) {
    return new SearchFragmentMembersInjector(
        themeManagerProvider,
        eventManagerProvider,
        analyticsManagerProvider,
        eventBusProvider,
        sessionSetRepositoryProvider,
        sessionStateProvider,
        peopleDataSourceProvider);
  }
}

/*
 * Fills the injectable fields of an ActivityFeedsFragment from four providers, calling get() once
 * per field on each injectMembers call. The constructor and the create factory only store the
 * providers, so no value is obtained until injectMembers runs.
 */
package com.norrilio.gevx2016.fragment;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedsFragmentInjector implements MembersInjector<ActivityFeedsFragment> {
  private final Provider<ThemeManager> dataSourceProvider;
  private final Provider<EventManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsHelperProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  public ActivityFeedsFragmentInjector(Provider<ThemeManager> dataSourceProvider, Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsHelperProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {
    // These asserts reject a null provider only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, when injectMembers calls get() on it.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ActivityFeedsFragment> create(Provider<ThemeManager> dataSourceProvider, Provider<EventManager> preferencesProvider, Provider<AnalyticsManager> analyticsHelperProvider, Provider<com.squareup.otto.Bus> eventBusProvider) {
    return new ActivityFeedsFragmentInjector(dataSourceProvider, preferencesProvider, analyticsHelperProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ActivityFeedsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names do not line up: the ThemeManager goes into listManager, the
    // EventManager into dataStore and the AnalyticsManager into networkMonitor.
    instance.listManager = dataSourceProvider.get();
    instance.dataStore = preferencesProvider.get();
    instance.networkMonitor = analyticsHelperProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}

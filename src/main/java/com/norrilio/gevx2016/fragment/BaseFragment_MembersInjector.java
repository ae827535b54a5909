package com.norrilio.gevx2016.fragment;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import javax.a.a_2;

/**
 * Sets the injected fields of a BaseFragment from its four providers.
 */
public final class BaseFragment_MembersInjector implements b.b_2<BaseFragment> {
  private final a_2<ThemeManager> helperProvider;
  private final a_2<EventManager> dataStoreProvider;
  private final a_2<AnalyticsManager> networkMonitorProvider;
  private final a_2<com.squareup.a.b_2> eventBusProvider;

  public BaseFragment_MembersInjector(
      a_2<ThemeManager> helperProvider,
      a_2<EventManager> dataStoreProvider,
      a_2<AnalyticsManager> networkMonitorProvider,
      a_2<com.squareup.a.b_2> eventBusProvider) {  
    // These checks only run when Java assertions are enabled; otherwise a null provider passes
    // here and fails later in injectMembers.
    assert helperProvider != null;
    this.helperProvider = helperProvider;  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;  
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static b.b_2<BaseFragment> create(
      a_2<ThemeManager> helperProvider,
      a_2<EventManager> dataStoreProvider,
      a_2<AnalyticsManager> networkMonitorProvider,
      a_2<com.squareup.a.b_2> eventBusProvider) {
    return new BaseFragment_MembersInjector(
        helperProvider, dataStoreProvider, networkMonitorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh b() call on its provider, so whether instances are shared depends on
    // that provider's scope.
    instance.listManager = helperProvider.b();
    instance.dataStore = dataStoreProvider.b();
    instance.networkMonitor = networkMonitorProvider.b();
    instance.eventBus = eventBusProvider.b();
  }

  /**
   * Sets only listManager and leaves the other injected fields as they are.
   */
  public static void injectHelper(BaseFragment instance, a_2<ThemeManager> helperProvider) {
    instance.listManager = helperProvider.b();
  }
}

/*
 * Fills BaseFragment's four injected fields. It holds one provider per field, and injectMembers
 * writes a value from each provider into the theme, event, analytics and bus fields. The static
 * create factory builds it, while the static inject methods set only the theme field.
 */
package com.norrilio.gevx2016.fragment;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements dagger.MembersInjector<BaseFragment> {
  private final Provider<ThemeManager> helperProvider;
  private final Provider<EventManager> dataStoreProvider;
  private final Provider<AnalyticsManager> networkMonitorProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  public BaseFragment_MembersInjector(
      Provider<ThemeManager> helperProvider,
      Provider<EventManager> dataStoreProvider,
      Provider<AnalyticsManager> networkMonitorProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider) {  
    // These asserts run only when assertions are enabled, so a null provider can otherwise pass
    // here and fail later in get().
    assert helperProvider != null;
    this.helperProvider = helperProvider;  
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;  
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static dagger.MembersInjector<BaseFragment> create(
      Provider<ThemeManager> helperProvider,
      Provider<EventManager> dataStoreProvider,
      Provider<AnalyticsManager> networkMonitorProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider) {
    return new BaseFragment_MembersInjector(
        helperProvider, dataStoreProvider, networkMonitorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() call on its provider, so whether instances are shared depends on
    // that provider's scope.
    instance.listManager = helperProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.networkMonitor = networkMonitorProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets listManager only; dataStore, networkMonitor and eventBus are left as they are.
   */
  public static void injectHelper(BaseFragment instance, Provider<ThemeManager> helperProvider) {
    instance.listManager = helperProvider.get();
  }

  /**
   * These three aliases all delegate to injectHelper.
   */
  public static void injectFields(BaseFragment instance, Provider<ThemeManager> helperProvider) { injectHelper(instance, helperProvider); }
  public static void injectThemeManager(BaseFragment instance, Provider<ThemeManager> helperProvider) { injectHelper(instance, helperProvider); }
  public static void injectDependencies(BaseFragment instance, Provider<ThemeManager> helperProvider) { injectHelper(instance, helperProvider); }
}

/*
 * Fills ExhibitorFragment's injected fields from five Providers. The theme manager goes through
 * BaseFragment_MembersInjector first, then the event manager, analytics, bus and presenter are
 * assigned directly. create is a static factory that matches the constructor, and the asserts
 * check the providers for null only when Java assertions are enabled.
 */
package com.norrilio.gevx2016.fragment.exhibitor.view;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExhibitorFragmentMembersInjector implements MembersInjector<ExhibitorFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<ExhibitorContract> presenterProvider;

  public ExhibitorFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bus> eventBusProvider, Provider<ExhibitorContract> presenterProvider) {  

    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the same five providers as the constructor and returns a new injector.
   */
  public static MembersInjector<ExhibitorFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bus> eventBusProvider, Provider<ExhibitorContract> presenterProvider) {
      return new ExhibitorFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsProvider, eventBusProvider, presenterProvider);
  }



  @Override
  public void injectMembers(ExhibitorFragment instance) {  
    // A null fragment fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled through their own injector before the fields declared
    // further down the hierarchy.
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider);
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsProvider.get();
    instance.eventBus = eventBusProvider.get();
    // ExhibitorFragment.onCreate reads presenter right after injection to build its groups
    // presenter, so it must be set here.
    instance.presenter = presenterProvider.get();
    // The analytics provider's get() is called again here, so this field receives its own result.
    instance.analytics = analyticsProvider.get();
  }

}

/*
 * Fills a MeetingSlotsPagerFragment's injected fields from four providers. The constructor checks
 * each provider with assert, which only runs when assertions are enabled, and then stores it.
 * create is a static factory for the same constructor. injectMembers hands off to injectFields,
 * which rejects a null instance, lets the base fragment's injector fill its part and then assigns
 * the remaining fields from the other providers.
 */
package com.norrilio.gevx2016.meetings.fragments;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingSlotsPagerFragmentMembersInjector implements MembersInjector<MeetingSlotsPagerFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  public MeetingSlotsPagerFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(MeetingSlotsPagerFragment instance) {  
    injectFields(instance);
  }

  public static MembersInjector<MeetingSlotsPagerFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
      return new MeetingSlotsPagerFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider);
  }

  public void injectFields(MeetingSlotsPagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first and takes only the theme provider; the fields below are then
    // set directly.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    // The EventManager instance is stored in the field named dataStore, and the AnalyticsManager
    // instance in networkMonitor.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    // The same Bus provider is called twice, for the base eventBus field and this fragment's own
    // bus field; whether both get one object depends on how the provider is scoped.
    instance.eventBus = eventBusProvider.get();
    instance.bus = eventBusProvider.get();
  }
}

/*
 * Fills a TimeSlotGridFragment's injected fields from four providers. The constructor asserts that
 * each provider is non-null, which is only checked with assertions enabled, and stores it. create
 * is a static factory for the same. injectMembers hands off to injectFields, which throws for a
 * null instance, lets the base fragment injector set the theme field and then assigns the
 * inherited fields.
 */
package com.norrilio.gevx2016.meetings.fragments;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSlotGridFragmentMembersInjector implements MembersInjector<TimeSlotGridFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  public TimeSlotGridFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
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
  public void injectMembers(TimeSlotGridFragment instance) {  
    injectFields(instance);
  }

  public static MembersInjector<TimeSlotGridFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
      return new TimeSlotGridFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider);
  }

  public void injectFields(TimeSlotGridFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are filled first, from the theme provider.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    // The EventManager lands in dataStore, and the AnalyticsManager in networkMonitor.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    // Only the base eventBus field gets the Bus; this fragment declares no bus field of its own.
    instance.eventBus = eventBusProvider.get();
  }
}

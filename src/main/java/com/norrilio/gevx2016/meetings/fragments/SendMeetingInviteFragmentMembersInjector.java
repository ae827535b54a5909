/*
 * Fills a SendMeetingInviteFragment's injected fields from four providers. Each provider is
 * checked with assert in the constructor, which only takes effect when assertions are enabled, and
 * then stored. create builds an injector from the same four providers. injectMembers calls
 * injectFields, which throws NullPointerException for a null instance, has the base fragment
 * injector set the theme field and then sets the fragment's own fields.
 */
package com.norrilio.gevx2016.meetings.fragments;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMeetingInviteFragmentMembersInjector implements MembersInjector<SendMeetingInviteFragment> {
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Bus> eventBusProvider;
  public SendMeetingInviteFragmentMembersInjector(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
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
  public void injectMembers(SendMeetingInviteFragment instance) {  
    injectFields(instance);
  }

  public static MembersInjector<SendMeetingInviteFragment> create(Provider<ThemeManager> themeManagerProvider, Provider<EventManager> eventManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bus> eventBusProvider) {  
      return new SendMeetingInviteFragmentMembersInjector(themeManagerProvider, eventManagerProvider, analyticsManagerProvider, eventBusProvider);
  }

  public void injectFields(SendMeetingInviteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, from the theme provider alone.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    // The EventManager goes into the field named dataStore, and the AnalyticsManager into
    // networkMonitor.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The Bus provider is called once for the base eventBus field and once for this fragment's bus
    // field; whether both hold the same instance depends on the provider's scope.
    instance.bus = eventBusProvider.get();
  }
}

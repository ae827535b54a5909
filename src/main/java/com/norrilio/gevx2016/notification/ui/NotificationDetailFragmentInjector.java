/*
 * Fills the injected fields of NotificationDetailFragment from five providers. The base fragment's
 * fields are set through BaseFragment_MembersInjector with the ThemeManager provider, then the
 * data store, network monitor, event bus and presenter fields are each given a fresh get() from
 * their provider. create and the constructor only store the providers; nothing is resolved until
 * inject runs.
 */
package com.norrilio.gevx2016.notification.ui;

import dagger.MembersInjector;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.notification.NotificationContract;
import javax.inject.Provider;

public final class NotificationDetailFragmentInjector implements MembersInjector<NotificationDetailFragment> {
  private final Provider<ThemeManager> contextProvider;

  private final Provider<EventManager> fragmentProvider;

  private final Provider<AnalyticsManager> settingsProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<NotificationContract> presenterProvider;

  public NotificationDetailFragmentInjector(
      Provider<ThemeManager> contextProvider,
      Provider<EventManager> fragmentProvider,
      Provider<AnalyticsManager> settingsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<NotificationContract> presenterProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  public static MembersInjector<NotificationDetailFragment> create(
      Provider<ThemeManager> contextProvider,
      Provider<EventManager> fragmentProvider,
      Provider<AnalyticsManager> settingsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<NotificationContract> presenterProvider) {  return new NotificationDetailFragmentInjector(contextProvider, fragmentProvider, settingsProvider, busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailFragment instance) {  
    inject(instance);
  }

  public void inject(NotificationDetailFragment instance) {  
    // Fails fast rather than writing fields on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, then the fields declared for the detail fragment.
    BaseFragment_MembersInjector.injectFields(instance, contextProvider);  
    instance.dataStore = fragmentProvider.get();  
    instance.networkMonitor = settingsProvider.get();  
    instance.eventBus = busProvider.get();  
    // The presenter is ready only after this line, which is why onCreate injects before
    // onCreateView uses it.
    instance.presenter = presenterProvider.get();  
  }
}

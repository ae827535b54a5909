/*
 * Fills EventLoginClient's api and bus fields from Dagger providers, calling each provider's get()
 * once per injectMembers call.
 */
package com.norrilio.gevx2016.eventlogin;

import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventLoginClientMembersInjector implements MembersInjector<EventLoginClient> {
  private final Provider<JobDispatcher> apiProvider;
  private final Provider<Bus> busProvider;

  public EventLoginClientMembersInjector(Provider<JobDispatcher> apiProvider, Provider<Bus> busProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and injectMembers throws a NullPointerException when it calls get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EventLoginClient> create(Provider<JobDispatcher> apiProvider, Provider<Bus> busProvider) {  
      return new EventLoginClientMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(EventLoginClient instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
  }

}

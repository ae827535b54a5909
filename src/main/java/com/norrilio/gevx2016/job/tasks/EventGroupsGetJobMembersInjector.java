/*
 * Dagger members injector that fills the transient api and bus fields of an EventGroupsGetJob,
 * asking each provider for a value on every injectMembers call.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

/**
 * Sets the api and bus fields of EventGroupsGetJob from fresh provider values.
 */
public final class EventGroupsGetJobMembersInjector implements MembersInjector<EventGroupsGetJob> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;

  public EventGroupsGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    // These asserts run only when assertions are enabled, so with them off a null provider is
    // stored and fails only at get().
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<EventGroupsGetJob> create(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    return new EventGroupsGetJobMembersInjector(api, bus);
  }

  @Override
  public void injectMembers(EventGroupsGetJob instance) {
    // A null job is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

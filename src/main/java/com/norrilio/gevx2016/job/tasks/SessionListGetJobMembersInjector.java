/*
 * Dagger members injector for SessionListGetJob. Every injectMembers call stores one value from
 * the api provider and one from the bus provider in the job.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class SessionListGetJobMembersInjector implements MembersInjector<SessionListGetJob> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;

  public SessionListGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    // These asserts apply only with assertions enabled; with them off, a null provider would be
    // stored and fail later at get().
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<SessionListGetJob> create(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    return new SessionListGetJobMembersInjector(api, bus);
  }

  @Override
  public void injectMembers(SessionListGetJob instance) {
    // A null job gets a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

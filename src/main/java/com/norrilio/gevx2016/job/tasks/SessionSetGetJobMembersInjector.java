/*
 * Dagger members injector for SessionSetGetJob. Each injectMembers call fills api and bus with a
 * value from the matching provider.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class SessionSetGetJobMembersInjector implements MembersInjector<SessionSetGetJob> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;

  public SessionSetGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    // The null checks on the providers run only when assertions are enabled; create simply calls
    // this constructor.
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<SessionSetGetJob> create(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    return new SessionSetGetJobMembersInjector(api, bus);
  }

  @Override
  public void injectMembers(SessionSetGetJob instance) {
    // A null job is refused with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

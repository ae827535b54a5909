/*
 * Dagger members injector for SessionGetJob. It sets only api and bus, taking a value from each
 * provider on every injectMembers call, and leaves sessionListener untouched.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class SessionGetJobMembersInjector implements MembersInjector<SessionGetJob> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;

  public SessionGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<SessionGetJob> create(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    return new SessionGetJobMembersInjector(api, bus);
  }

  @Override
  public void injectMembers(SessionGetJob instance) {
    // A null job fails at once with a NullPointerException; the constructor asserts are checked
    // only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

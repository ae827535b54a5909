package com.norrilio.gevx2016.job.tasks;

import b.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.a.b_2;
import javax.a.Provider;

/**
 * Sets the api and bus fields of SessionListGetJob from fresh provider values.
 */
public final class SessionListGetJobMembersInjector implements MembersInjector<SessionListGetJob> {
  private final Provider<ApiService> api;
  private final Provider<b_2> bus;

  public SessionListGetJobMembersInjector(
      Provider<ApiService> api,
      Provider<b_2> bus) {
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<SessionListGetJob> create(
      Provider<ApiService> api,
      Provider<b_2> bus) {
    return new SessionListGetJobMembersInjector(api, bus);
  }

  @Override
  public void injectMembers(SessionListGetJob instance) {
    // Rejects a null job before the providers are called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

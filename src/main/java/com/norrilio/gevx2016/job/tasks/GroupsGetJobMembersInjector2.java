package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

/**
 * Sets the api and bus fields of GroupsGetJob2 from fresh provider values.
 */
public final class GroupsGetJobMembersInjector2 implements MembersInjector<GroupsGetJob2> {
  private final Provider<ApiService> api;
  private final Provider<Bus> bus;

  public GroupsGetJobMembersInjector2(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  public static MembersInjector<GroupsGetJob2> create(
      Provider<ApiService> api,
      Provider<Bus> bus) {
    return new GroupsGetJobMembersInjector2(api, bus);
  }

  @Override
  public void injectMembers(GroupsGetJob2 instance) {
    // Rejects a null job before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

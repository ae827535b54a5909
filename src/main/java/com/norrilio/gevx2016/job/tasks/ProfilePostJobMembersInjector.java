/*
 * Dagger members injector for ProfilePostJob. It fills the job's four transient fields (bus, api,
 * profileClient and awsService) from the matching providers each time injectMembers runs.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class ProfilePostJobMembersInjector implements MembersInjector<ProfilePostJob> {
  private final Provider<Bus> bus;
  private final Provider<ApiService> api;
  private final Provider<ApiCaller> profileClient;
  private final Provider<AuthService> awsService;

  public ProfilePostJobMembersInjector(
      Provider<Bus> bus,
      Provider<ApiService> api,
      Provider<ApiCaller> profileClient,
      Provider<AuthService> awsService) {
    // These asserts reject null providers only when assertions are enabled at run time; create is
    // a static shortcut to this constructor.
    assert bus != null;
    this.bus = bus;
    assert api != null;
    this.api = api;
    assert profileClient != null;
    this.profileClient = profileClient;
    assert awsService != null;
    this.awsService = awsService;
  }

  public static MembersInjector<ProfilePostJob> create(
      Provider<Bus> bus,
      Provider<ApiService> api,
      Provider<ApiCaller> profileClient,
      Provider<AuthService> awsService) {
    return new ProfilePostJobMembersInjector(bus, api, profileClient, awsService);
  }

  @Override
  public void injectMembers(ProfilePostJob instance) {
    // A null job is refused with a NullPointerException before any provider is asked. Otherwise
    // the four fields are set in the order they are declared, one get() per provider per call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = bus.get();
    instance.api = api.get();
    instance.profileClient = profileClient.get();
    instance.awsService = awsService.get();
  }
}

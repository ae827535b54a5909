/*
 * Dagger members injector for ProfileGetJob. Each injectMembers call takes one value from each of
 * its three providers and stores it in the job's api, bus and userCache fields, in that order.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class ProfileGetJobMembersInjector implements MembersInjector<ProfileGetJob> {
  private final Provider<ApiService> apiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SessionState> userCacheProvider;

  public ProfileGetJobMembersInjector(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<SessionState> userCacheProvider) {
    // The null checks on providers apply only when assertions are enabled; the static create
    // factory builds the same injector as this constructor.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<ProfileGetJob> create(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<SessionState> userCacheProvider) {
    return new ProfileGetJobMembersInjector(apiProvider, busProvider, userCacheProvider);
  }

  @Override
  public void injectMembers(ProfileGetJob instance) {
    // A null job gets a NullPointerException before any provider is asked for a value, so a bad
    // call triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
    instance.userCache = userCacheProvider.get();
  }
}

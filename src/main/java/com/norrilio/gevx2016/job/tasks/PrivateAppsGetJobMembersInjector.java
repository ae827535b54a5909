/*
 * Dagger MembersInjector that sets the transient api and bus fields of a PrivateAppsGetJob from
 * two providers, with injectMembers delegating to injectFields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.inject.Provider;

public final class PrivateAppsGetJobMembersInjector implements MembersInjector<PrivateAppsGetJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  public PrivateAppsGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider surfaces
    // later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static MembersInjector<PrivateAppsGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
    return new PrivateAppsGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PrivateAppsGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PrivateAppsGetJob instance) {
    // Rejects a null job before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Takes one instance from each provider per injected job.
      instance.api = apiProvider.get();
      instance.bus = busProvider.get();
  }
}

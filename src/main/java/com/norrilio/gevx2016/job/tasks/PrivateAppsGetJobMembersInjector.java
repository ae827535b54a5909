package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.a.a_2;

/**
 * Fills the api and bus fields of PrivateAppsGetJob.
 */
public final class PrivateAppsGetJobMembersInjector implements b_2<PrivateAppsGetJob> {
  private final a_2<ApiService> apiProvider;

  private final a_2<com.squareup.a.b_2> busProvider;

  public PrivateAppsGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
	}

  public static b_2<PrivateAppsGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider) {
    return new PrivateAppsGetJobMembersInjector(apiProvider, busProvider);
  }

  @Override
  public void injectMembers(PrivateAppsGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PrivateAppsGetJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Both fields are read by b on every path.
      instance.api = apiProvider.b();
      instance.bus = busProvider.b();
  }
}

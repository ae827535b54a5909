package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.a.a_2;

/**
 * Fills the transient fields of PeopleGetJob; the asserts only check providers when assertions are
 * on.
 */
@SuppressWarnings("ALL")
public final class PeopleGetJobMembersInjector implements b_2<PeopleGetJob> {
  private final a_2<ApiService> apiProvider;

  private final a_2<com.squareup.a.b_2> busProvider;

  private final a_2<CachePrefs> preferencesProvider;

  private final a_2<UIConfigManager> resourcesProvider;

  public PeopleGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<CachePrefs> preferencesProvider, a_2<UIConfigManager> resourcesProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
	}

  public static b_2<PeopleGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<CachePrefs> preferencesProvider, a_2<UIConfigManager> resourcesProvider) {
    return new PeopleGetJobMembersInjector(apiProvider, busProvider, preferencesProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PeopleGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PeopleGetJob instance) {
    // Fails fast instead of leaving a job with null transient fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each field is read from its provider at injection time, so a new job gets whatever the
      // providers supply then.
      instance.api = apiProvider.b();
      instance.bus = busProvider.b();
      instance.preferences = preferencesProvider.b();
      instance.resources = resourcesProvider.b();
  }
}

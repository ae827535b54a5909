/*
 * Dagger MembersInjector that fills the four transient dependency fields of a PeopleGetJob from
 * providers. create and the constructor take one provider per field, and injectMembers delegates
 * to injectFields. injectFields calls get() on each provider once per job, so each job receives
 * whatever instance its provider hands out at that moment.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PeopleGetJobMembersInjector implements MembersInjector<PeopleGetJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<CachePrefs> preferencesProvider;

  private final Provider<UIConfigManager> resourcesProvider;

  public PeopleGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<CachePrefs> preferencesProvider, Provider<UIConfigManager> resourcesProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and fails later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
	}

  public static MembersInjector<PeopleGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<CachePrefs> preferencesProvider, Provider<UIConfigManager> resourcesProvider) {
    return new PeopleGetJobMembersInjector(apiProvider, busProvider, preferencesProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PeopleGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(PeopleGetJob instance) {
    // A null job fails fast with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Writes the job's package-private fields directly, which requires this class to sit in the
      // job's package.
      instance.api = apiProvider.get();
      instance.bus = busProvider.get();
      instance.preferences = preferencesProvider.get();
      instance.resources = resourcesProvider.get();
  }
}

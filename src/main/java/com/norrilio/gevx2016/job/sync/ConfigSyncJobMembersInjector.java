/*
 * Sets ConfigSyncJob's transient apiService and cachePrefs from two providers, so a job restored
 * from persistence has both services again before it runs.
 */
package com.norrilio.gevx2016.job.sync;

import dagger.MembersInjector;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

import javax.inject.Provider;

public final class ConfigSyncJobMembersInjector implements MembersInjector<ConfigSyncJob> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CachePrefs> cachePrefsProvider;

  public ConfigSyncJobMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CachePrefs> cachePrefsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert cachePrefsProvider != null;
    this.cachePrefsProvider = cachePrefsProvider;  
  }

  public static MembersInjector<ConfigSyncJob> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CachePrefs> cachePrefsProvider) {  
      return new ConfigSyncJobMembersInjector(
          apiServiceProvider, cachePrefsProvider);
  }

  @Override
  public void injectMembers(ConfigSyncJob instance) {  
    // A null job is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.apiService = apiServiceProvider.get();  
    instance.cachePrefs = cachePrefsProvider.get();  
  }

}

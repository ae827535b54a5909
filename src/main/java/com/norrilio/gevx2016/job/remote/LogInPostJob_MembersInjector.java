/*
 * Dagger members injector for LogInPostJob that holds five providers. On each injectFields() call
 * it copies one instance from each provider into the job's fields. The public constructor and
 * static create() are interchangeable ways to build it, and neither queries a provider.
 * injectMembers() simply delegates to injectFields().
 */
package com.norrilio.gevx2016.job.remote;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api, bus, header interceptor, user store and session on a LogInPostJob. The job's
 * constructor sets none of these fields, so injection is required before onRun().
 */
public final class LogInPostJob_MembersInjector implements MembersInjector<LogInPostJob> {
  private final Provider<ApiService> apiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<HeaderInterceptor> apiClientProvider;
  private final Provider<CachePrefs> userStoreProvider;
  private final Provider<SessionState> preferencesProvider;

  @Override
  public void injectMembers(LogInPostJob instance) {
    injectFields(instance);
  }

  public LogInPostJob_MembersInjector(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<HeaderInterceptor> apiClientProvider,
      Provider<CachePrefs> userStoreProvider,
      Provider<SessionState> preferencesProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is kept, and
    // injectFields() throws NullPointerException at its get() call.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same parameters in the same order as the constructor.
   */
  public static MembersInjector<LogInPostJob> create(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<HeaderInterceptor> apiClientProvider,
      Provider<CachePrefs> userStoreProvider,
      Provider<SessionState> preferencesProvider) {
    return new LogInPostJob_MembersInjector(
        apiProvider, busProvider, apiClientProvider, userStoreProvider, preferencesProvider);
  }

  /**
   * A null job is rejected with NullPointerException before any provider is called.
   */
  public void injectFields(LogInPostJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider on every call; a second injection replaces all five fields.
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

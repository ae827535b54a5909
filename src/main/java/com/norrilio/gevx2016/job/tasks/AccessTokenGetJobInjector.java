/*
 * Dagger members injector for AccessTokenGetJob. It holds one Provider per transient field, and in
 * injectMembers it takes a value from each and writes it straight into the job's package-private
 * fields, which works because both classes share a package. The static create factory just
 * forwards its arguments to the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class AccessTokenGetJobInjector implements MembersInjector<AccessTokenGetJob> {
  private final Provider<CachePrefs> tokenStoreProvider;
  private final Provider<HeaderInterceptor> authenticatorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SessionState> preferencesProvider;

  public AccessTokenGetJobInjector(
      Provider<CachePrefs> tokenStoreProvider,
      Provider<HeaderInterceptor> authenticatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<SessionState> preferencesProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AccessTokenGetJob instance) {
    // A null job is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two jobs share an object depends on how the
    // provider is scoped.
    instance.tokenStore = tokenStoreProvider.get();
    instance.authenticator = authenticatorProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.bus = busProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<AccessTokenGetJob> create(
      Provider<CachePrefs> tokenStoreProvider,
      Provider<HeaderInterceptor> authenticatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<SessionState> preferencesProvider) {
    return new AccessTokenGetJobInjector(tokenStoreProvider, authenticatorProvider, apiServiceProvider, busProvider, preferencesProvider);
  }
}

/*
 * Fills the injected fields of AuthServiceImpl from nine providers. create wraps the providers in
 * an injector. Each injectMembers call then pulls one value from every provider and writes it into
 * the matching field of the instance it is given.
 */
package com.norrilio.gevx2016.aws.auth;

import dagger.MembersInjector;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class AuthServiceImpl_MembersInjector implements MembersInjector<AuthServiceImpl> {
  /**
   * Provider names do not all match field names: apiProvider fills userService,
   * preferencesProvider fills preferences and sessionProvider fills appSession.
   */
  private final Provider<JobDispatcher> apiProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<UserPoolProvider> cognitoProvider;
  private final Provider<AppExecutors> executorsProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<HeaderInterceptor> tokenManagerProvider;
  private final Provider<ApiService> oauthServiceProvider;
  private final Provider<SessionState> preferencesProvider;
  private final Provider<CachePrefs> sessionProvider;

  public AuthServiceImpl_MembersInjector(
      Provider<JobDispatcher> apiProvider,
      Provider<Bus> eventBusProvider,
      Provider<UserPoolProvider> cognitoProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<HeaderInterceptor> tokenManagerProvider,
      Provider<ApiService> oauthServiceProvider,
      Provider<SessionState> preferencesProvider,
      Provider<CachePrefs> sessionProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and a
    // NullPointerException surfaces later, at its get call in injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert cognitoProvider != null;
    this.cognitoProvider = cognitoProvider;
    assert executorsProvider != null;
    this.executorsProvider = executorsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert tokenManagerProvider != null;
    this.tokenManagerProvider = tokenManagerProvider;
    assert oauthServiceProvider != null;
    this.oauthServiceProvider = oauthServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<AuthServiceImpl> create(
      Provider<JobDispatcher> apiProvider,
      Provider<Bus> eventBusProvider,
      Provider<UserPoolProvider> cognitoProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<HeaderInterceptor> tokenManagerProvider,
      Provider<ApiService> oauthServiceProvider,
      Provider<SessionState> preferencesProvider,
      Provider<CachePrefs> sessionProvider) {
    return new AuthServiceImpl_MembersInjector(
        apiProvider,
        eventBusProvider,
        cognitoProvider,
        executorsProvider,
        resourcesProvider,
        tokenManagerProvider,
        oauthServiceProvider,
        preferencesProvider,
        sessionProvider);
  }

  @Override
  public void injectMembers(AuthServiceImpl instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay visible within the package; making them
    // private in AuthServiceImpl would break this class. Every provider is queried again on each
    // call.
    instance.userService = apiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.cognitoProvider = cognitoProvider.get();
    instance.executors = executorsProvider.get();
    instance.resources = resourcesProvider.get();
    instance.tokenManager = tokenManagerProvider.get();
    instance.oauthService = oauthServiceProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.appSession = sessionProvider.get();
  }
}

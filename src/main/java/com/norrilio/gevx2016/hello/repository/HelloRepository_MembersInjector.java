/*
 * Fills the three injected fields of HelloRepository from Dagger Providers. The HelloRepository
 * constructor calls this through AppComponent.inject. The create factory and the constructor store
 * the providers, checking them only through assertions. Each injectMembers call asks every
 * provider for a value.
 */
package com.norrilio.gevx2016.hello.repository;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.network.ApiCaller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelloRepository_MembersInjector implements MembersInjector<HelloRepository> {
  private final Provider<ApiService> apiProvider;
  private final Provider<AppExecutors> executorsProvider;
  /**
   * Despite its name, this provider supplies the ApiCaller that ends up in callAdapter.
   */
  private final Provider<ApiCaller> sessionProvider;

  public HelloRepository_MembersInjector(
      Provider<ApiService> apiProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ApiCaller> sessionProvider) {
    // These assertions take effect only when the JVM runs with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert executorsProvider != null;
    this.executorsProvider = executorsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<HelloRepository> create(
      Provider<ApiService> apiProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<ApiCaller> sessionProvider) {
    return new HelloRepository_MembersInjector(apiProvider, executorsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(HelloRepository instance) {
    // A null instance fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set directly, so they must stay visible to this package.
    instance.api = apiProvider.get();
    instance.executors = executorsProvider.get();
    instance.callAdapter = sessionProvider.get();
  }
}

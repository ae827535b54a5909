/*
 * Dagger members injector that keeps providers for ApiService, Bus and HeaderInterceptor. Each
 * injectFields() call copies one instance of each into a ValidatePasscodeJob. The public
 * constructor and static create() take the providers in the same order and build an equivalent
 * injector; injectMembers() only delegates.
 */
package com.norrilio.gevx2016.job.remote;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api, bus and header interceptor on a ValidatePasscodeJob. Its constructor sets none of
 * these fields, so injection must run before onRun() or the first call fails.
 */
public final class ValidatePasscodeJob_MembersInjector implements MembersInjector<ValidatePasscodeJob> {
  private final Provider<ApiService> apiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<HeaderInterceptor> apiClientProvider;

  @Override
  public void injectMembers(ValidatePasscodeJob instance) {
    injectFields(instance);
  }

  public ValidatePasscodeJob_MembersInjector(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<HeaderInterceptor> apiClientProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at get() during injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ValidatePasscodeJob> create(
      Provider<ApiService> apiProvider,
      Provider<Bus> busProvider,
      Provider<HeaderInterceptor> apiClientProvider) {
    return new ValidatePasscodeJob_MembersInjector(apiProvider, busProvider, apiClientProvider);
  }

  /**
   * A null job is rejected before any provider is queried.
   */
  public void injectFields(ValidatePasscodeJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api and bus are transient in the job, so a deserialized job needs this call again before
    // onRun().
    instance.api = apiProvider.get();
    instance.bus = busProvider.get();
    instance.apiClient = apiClientProvider.get();
  }
}

/*
 * Fills the three @Inject fields of RateSessionPresenterSourceImpl from Dagger providers. Each
 * injectMembers call takes one value from every provider through get, so whether instances are
 * shared is left to the providers.
 */
package com.norrilio.gevx2016.activity.ratesession.data;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateSessionPresenterSourceImpl_MembersInjector
    implements MembersInjector<RateSessionPresenterSourceImpl> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<JobDispatcher> jobDispatcherProvider;
  private final Provider<Bus> eventBusProvider;

  public RateSessionPresenterSourceImpl_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<Bus> eventBusProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null provider fails
    // later inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(RateSessionPresenterSourceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which works because they are package-visible and this injector
    // shares their package.
    instance.apiService = apiServiceProvider.get();
    instance.jobDispatcher = jobDispatcherProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static factory that builds the injector from its three providers.
   */
  public static MembersInjector<RateSessionPresenterSourceImpl> create(
      Provider<ApiService> apiServiceProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<Bus> eventBusProvider) {
    return new RateSessionPresenterSourceImpl_MembersInjector(
        apiServiceProvider, jobDispatcherProvider, eventBusProvider);
  }
}

/*
 * Dagger members injector for RemoteMeetingRepository. It holds one Provider per injected field
 * and, on injectMembers, assigns each field from its provider. The fields are package-private, so
 * these direct writes work because this class is in the same package.
 */
package com.norrilio.gevx2016.meetings.remote;

import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link RemoteMeetingRepository}.
 */
public final class RemoteMeetingRepositoryFactory implements MembersInjector<RemoteMeetingRepository> {
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<AppExecutors> appExecutors;
  private final Provider<ApiCaller> apiCaller;
  private final Provider<ApiService> apiService;

  public RemoteMeetingRepositoryFactory(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<AppExecutors> appExecutors,
      Provider<ApiCaller> apiCaller,
      Provider<ApiService> apiService) {
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.appExecutors = appExecutors;
    this.apiCaller = apiCaller;
    this.apiService = apiService;
  }

  /**
   * Static entry point that builds the injector; it only wraps the five providers.
   */
  public static MembersInjector<RemoteMeetingRepository> create(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<AppExecutors> appExecutors,
      Provider<ApiCaller> apiCaller,
      Provider<ApiService> apiService) {
    return new RemoteMeetingRepositoryFactory(jobDispatcher, bus, appExecutors, apiCaller, apiService);
  }

  @Override
  public void injectMembers(RemoteMeetingRepository instance) {
    // Fails at once with a clear message, instead of a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider, so whether instances are shared depends on how
    // each provider is scoped.
    instance.jobDispatcher = jobDispatcher.get();
    instance.bus = bus.get();
    instance.appExecutors = appExecutors.get();
    instance.apiCaller = apiCaller.get();
    instance.apiService = apiService.get();
  }
}

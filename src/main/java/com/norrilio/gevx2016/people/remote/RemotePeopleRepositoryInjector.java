/*
 * Copies one value from each of four providers into the matching package-visible fields of a
 * remote people repository. The providers are kept from construction and asked for a value on
 * every injection; nothing else is done to the instance.
 */
package com.norrilio.gevx2016.people.remote;

import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link RemotePeopleRepository}.
 */
public final class RemotePeopleRepositoryInjector implements MembersInjector<RemotePeopleRepository> {
  private final Provider<Bus> bus;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<ApiService> api;
  private final Provider<AppExecutors> appExecutors;

  public RemotePeopleRepositoryInjector(
      Provider<Bus> bus,
      Provider<JobDispatcher> jobDispatcher,
      Provider<ApiService> api,
      Provider<AppExecutors> appExecutors) {
    this.bus = bus;
    this.jobDispatcher = jobDispatcher;
    this.api = api;
    this.appExecutors = appExecutors;
  }

  public static MembersInjector<RemotePeopleRepository> create(
      Provider<Bus> bus,
      Provider<JobDispatcher> jobDispatcher,
      Provider<ApiService> api,
      Provider<AppExecutors> appExecutors) {
    return new RemotePeopleRepositoryInjector(bus, jobDispatcher, api, appExecutors);
  }

  @Override
  public void injectMembers(RemotePeopleRepository instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every call, so injecting twice may assign new values if a
    // provider hands them out.
    instance.bus = bus.get();
    instance.jobDispatcher = jobDispatcher.get();
    instance.api = api.get();
    instance.appExecutors = appExecutors.get();
  }
}

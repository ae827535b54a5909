/*
 * Injects a PrivateAppRemoteDataSource by resolving the dispatcher, bus and event manager
 * providers on each call and writing them into its package-private fields. A null instance throws
 * before any provider is resolved.
 */
package com.norrilio.gevx2016.privacy.repository.remote;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link PrivateAppRemoteDataSource}.
 */
public final class PrivateAppRemoteRepositoryInjector implements MembersInjector<PrivateAppRemoteDataSource> {
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<EventManager> eventManager;

  /**
   * Stores the providers only; resolving them waits for injectMembers.
   */
  public PrivateAppRemoteRepositoryInjector(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager) {
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.eventManager = eventManager;
  }

  public static MembersInjector<PrivateAppRemoteDataSource> create(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager) {
    return new PrivateAppRemoteRepositoryInjector(jobDispatcher, bus, eventManager);
  }

  @Override
  public void injectMembers(PrivateAppRemoteDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs per injection, so whether instances are shared depends on each provider's
    // scope.
    instance.jobDispatcher = jobDispatcher.get();
    instance.bus = bus.get();
    instance.eventManager = eventManager.get();
  }
}

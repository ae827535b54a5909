/*
 * Dagger members injector for RegistrationIntentService. It stores three providers and, on
 * injectMembers, calls each once and assigns the results directly to the service's package-private
 * fields.
 */
package com.norrilio.gevx2016.services;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link RegistrationIntentService}.
 */
public final class RegistrationMembersInjector implements MembersInjector<RegistrationIntentService> {
  /**
   * Providers are kept unresolved until injection.
   */
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<EventManager> eventManager;

  public RegistrationMembersInjector(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager) {
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.eventManager = eventManager;
  }

  public static MembersInjector<RegistrationIntentService> create(
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager) {
    return new RegistrationMembersInjector(jobDispatcher, bus, eventManager);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // A null service fails fast before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so the service's fields must stay visible within this package.
    instance.jobDispatcher = jobDispatcher.get();
    instance.bus = bus.get();
    instance.eventManager = eventManager.get();
  }
}

/*
 * Fills JobDispatcher's package-private fields from five javax.inject providers, one per field. A
 * dagger component calls injectMembers, which JobDispatcher's constructor triggers through inject
 * before it registers on the event bus. Four fields get a value straight from their provider's
 * get(), while the notification manager is wrapped as a Lazy and resolved later.
 */
package com.norrilio.gevx2016.dispatch;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;

public final class JobDispatcherMembersInjector implements dagger.MembersInjector<JobDispatcher> {
  private final javax.inject.Provider<JobManager> busProvider;
  private final javax.inject.Provider<PreferencesHolder> apiServiceProvider;
  private final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<NotificationManagerCompat> fragmentManagerProvider;

  @Override
  public void injectMembers(JobDispatcher instance) {
    injectJobDispatcher(instance);
  }

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is stored and
   * fails on first use in injectJobDispatcher.
   */
  public JobDispatcherMembersInjector(
      javax.inject.Provider<JobManager> busProvider, javax.inject.Provider<PreferencesHolder> apiServiceProvider, javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationManagerCompat> fragmentManagerProvider) {  assert busProvider != null;
    this.busProvider = busProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static dagger.MembersInjector<JobDispatcher> create(
      javax.inject.Provider<JobManager> busProvider, javax.inject.Provider<PreferencesHolder> apiServiceProvider, javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationManagerCompat> fragmentManagerProvider) {  
    return new JobDispatcherMembersInjector(busProvider, apiServiceProvider, eventBusProvider, contextProvider, fragmentManagerProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether repeated injections share
   * instances depends on each provider's scope.
   */
  public void injectJobDispatcher(JobDispatcher instance) {
    // A null instance is rejected before any provider is touched, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.bus = busProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.context = contextProvider.get();
    // The fragment manager is wrapped through dagger.internal.DoubleCheck.lazy rather than fetched directly, matching the
    // dagger.Lazy type of the field.
    instance.fragmentManager = dagger.internal.DoubleCheck.lazy(fragmentManagerProvider);
  }

}

package com.norrilio.gevx2016.dispatch;

import android.content.Context;
import android.support.v4.app.ac;

import com.f.a.a.d_2;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;

/**
 * Fills JobDispatcher's package-private fields from the providers. The providers are fetched on
 * each injection rather than being cached in this class.
 */
public final class JobDispatcherMembersInjector implements b.MembersInjector<JobDispatcher> {
  private final javax.a.Provider<d_2> busProvider;
  private final javax.a.Provider<PreferencesHolder> apiServiceProvider;
  private final javax.a.Provider<com.squareup.a.b_2> eventBusProvider;
  private final javax.a.Provider<Context> contextProvider;
  private final javax.a.Provider<ac> fragmentManagerProvider;

  @Override
  public void injectMembers(JobDispatcher instance) {
    injectJobDispatcher(instance);
  }

  /**
   * The asserts run only when assertions are enabled, so with them off a null provider is stored
   * and fails later, in injectJobDispatcher.
   */
  public JobDispatcherMembersInjector(
      javax.a.Provider<d_2> busProvider, javax.a.Provider<PreferencesHolder> apiServiceProvider, javax.a.Provider<com.squareup.a.b_2> eventBusProvider, javax.a.Provider<Context> contextProvider, javax.a.Provider<ac> fragmentManagerProvider) {  assert busProvider != null;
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

  public static b.MembersInjector<JobDispatcher> create(
      javax.a.Provider<d_2> busProvider, javax.a.Provider<PreferencesHolder> apiServiceProvider, javax.a.Provider<com.squareup.a.b_2> eventBusProvider, javax.a.Provider<Context> contextProvider, javax.a.Provider<ac> fragmentManagerProvider) {  
    return new JobDispatcherMembersInjector(busProvider, apiServiceProvider, eventBusProvider, contextProvider, fragmentManagerProvider);
  }

  public void injectJobDispatcher(JobDispatcher instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.bus = busProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.context = contextProvider.get();
    // The fragment manager is wrapped through b.a.a_2.b rather than fetched directly, matching the
    // b.a_2 type of the field.
    instance.fragmentManager = b.a.a_2.b(fragmentManagerProvider);
  }

}

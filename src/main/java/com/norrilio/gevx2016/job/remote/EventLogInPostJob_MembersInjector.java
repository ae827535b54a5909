/*
 * Dagger members injector that keeps five providers and copies one instance from each into the
 * package-private fields of an EventLogInPostJob. The constructor and create() only store the
 * providers. Nothing is fetched until injectFields() calls get() on each provider, once per
 * injection.
 */
package com.norrilio.gevx2016.job.remote;

import android.content.Context;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the bus, api, context, session and keyset store on an EventLogInPostJob. Every field that
 * onRun() uses comes from here, so injection must happen before the job runs.
 */
public final class EventLogInPostJob_MembersInjector implements MembersInjector<EventLogInPostJob> {
  private final Provider<Bus> busProvider;
  private final Provider<ApiService> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SessionState> sessionProvider;
  private final Provider<PubnubManager> keysetStoreProvider;

  @Override
  public void injectMembers(EventLogInPostJob instance) {
    injectFields(instance);
  }

  public EventLogInPostJob_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ApiService> apiProvider,
      Provider<Context> contextProvider,
      Provider<SessionState> sessionProvider,
      Provider<PubnubManager> keysetStoreProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // stored as given, and injectFields() throws NullPointerException when it calls get() on it.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert keysetStoreProvider != null;
    this.keysetStoreProvider = keysetStoreProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<EventLogInPostJob> create(
      Provider<Bus> busProvider,
      Provider<ApiService> apiProvider,
      Provider<Context> contextProvider,
      Provider<SessionState> sessionProvider,
      Provider<PubnubManager> keysetStoreProvider) {
    return new EventLogInPostJob_MembersInjector(
        busProvider, apiProvider, contextProvider, sessionProvider, keysetStoreProvider);
  }

  /**
   * Rejects a null job before any provider is queried, so a null target never causes a get() call.
   */
  public void injectFields(EventLogInPostJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call replaces all five fields, so injecting the same job twice overwrites the earlier
    // instances.
    instance.bus = busProvider.get();
    instance.api = apiProvider.get();
    instance.context = contextProvider.get();
    instance.session = sessionProvider.get();
    instance.keysetStore = keysetStoreProvider.get();
  }
}

/*
 * Dagger members injector holding providers for ApiService and ApiCaller. injectMembers()
 * delegates to injectFields(), which rejects a null job and then sets api and messageLogStore with
 * one get() each. Because messageLogStore is transient in the job, a deserialized job gets it back
 * only through this injection.
 */
package com.norrilio.gevx2016.job.remote;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api and ApiCaller on a MessageLogPostJob; both must be present before onRun() runs.
 */
public final class MessageLogPostJob_MembersInjector implements MembersInjector<MessageLogPostJob> {
  private final Provider<ApiService> apiProvider;
  private final Provider<ApiCaller> messageLogStoreProvider;

  @Override
  public void injectMembers(MessageLogPostJob instance) {
    injectFields(instance);
  }

  public MessageLogPostJob_MembersInjector(
      Provider<ApiService> apiProvider, Provider<ApiCaller> messageLogStoreProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get() during
    // injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert messageLogStoreProvider != null;
    this.messageLogStoreProvider = messageLogStoreProvider;
  }

  /**
   * Builds the same injector as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MessageLogPostJob> create(
      Provider<ApiService> apiProvider, Provider<ApiCaller> messageLogStoreProvider) {
    return new MessageLogPostJob_MembersInjector(apiProvider, messageLogStoreProvider);
  }

  public void injectFields(MessageLogPostJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.messageLogStore = messageLogStoreProvider.get();
  }
}

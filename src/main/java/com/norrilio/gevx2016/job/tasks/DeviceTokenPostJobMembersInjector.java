/*
 * Assigns the eight package-private transient fields of a DeviceTokenPostJob from matching
 * Providers, in declaration order, calling get() on each provider once per injection.
 * injectMembers delegates to injectFields, and create is a static factory equal to the
 * constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.account.SessionState;
import com.squareup.otto.Bus;

public final class DeviceTokenPostJobMembersInjector implements dagger.MembersInjector<DeviceTokenPostJob> {
  private final javax.inject.Provider<ApiService> api;
  private final javax.inject.Provider<Bus> bus;
  private final javax.inject.Provider<HelloRepository> hello;
  private final javax.inject.Provider<CachePrefs> common;
  private final javax.inject.Provider<NotificationContract> channelRegistrar;
  private final javax.inject.Provider<SessionState> config;
  private final javax.inject.Provider<ApiCaller> client;
  private final javax.inject.Provider<DeviceTokenManager> tokenStore;

  /**
   * Each provider is checked by an assert before being stored, so with assertions disabled a null
   * provider is accepted here and fails only when injectFields calls get() on it.
   */
  public DeviceTokenPostJobMembersInjector(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus, javax.inject.Provider<HelloRepository> hello, javax.inject.Provider<CachePrefs> common, javax.inject.Provider<NotificationContract> channelRegistrar, javax.inject.Provider<SessionState> config, javax.inject.Provider<ApiCaller> client, javax.inject.Provider<DeviceTokenManager> tokenStore) {  
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
    assert hello != null;
    this.hello = hello;
    assert common != null;
    this.common = common;
    assert channelRegistrar != null;
    this.channelRegistrar = channelRegistrar;
    assert config != null;
    this.config = config;
    assert client != null;
    this.client = client;
    assert tokenStore != null;
    this.tokenStore = tokenStore;
  }

  @Override
  public void injectMembers(DeviceTokenPostJob instance) {  
    injectFields(instance);
  }
  
  public static dagger.MembersInjector<DeviceTokenPostJob> create(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus, javax.inject.Provider<HelloRepository> hello, javax.inject.Provider<CachePrefs> common, javax.inject.Provider<NotificationContract> channelRegistrar, javax.inject.Provider<SessionState> config, javax.inject.Provider<ApiCaller> client, javax.inject.Provider<DeviceTokenManager> tokenStore) {  
    return new DeviceTokenPostJobMembersInjector(api, bus, hello, common, channelRegistrar, config, client, tokenStore);
  }

  public void injectFields(DeviceTokenPostJob instance) {  
    // A null job is rejected before any provider is touched, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments write the job's fields directly, which works because both classes share a
    // package; renaming a field in DeviceTokenPostJob, or making it private, breaks this code.
    instance.api = api.get();
    instance.bus = bus.get();
    instance.hello = hello.get();
    instance.common = common.get();
    instance.channelRegistrar = channelRegistrar.get();
    instance.config = config.get();
    instance.client = client.get();
    instance.tokenStore = tokenStore.get();
  }
}

package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.account.SessionState;
import com.squareup.a.Bus;

/**
 * Fills all eight transient dependencies of a DeviceTokenPostJob, hello and common included, even
 * though onRun never uses those two.
 */
public final class DeviceTokenPostJobMembersInjector implements b.MembersInjector<DeviceTokenPostJob> {
  private final javax.a.Provider<ApiService> api;
  private final javax.a.Provider<Bus> bus;
  private final javax.a.Provider<HelloRepository> hello;
  private final javax.a.Provider<CachePrefs> common;
  private final javax.a.Provider<NotificationContract> channelRegistrar;
  private final javax.a.Provider<SessionState> config;
  private final javax.a.Provider<ApiCaller> client;
  private final javax.a.Provider<DeviceTokenManager> tokenStore;

  /**
   * The asserts take effect only when assertions are enabled, so with them disabled a null
   * provider is stored without a check and fails later when get is called.
   */
  public DeviceTokenPostJobMembersInjector(javax.a.Provider<ApiService> api, javax.a.Provider<Bus> bus, javax.a.Provider<HelloRepository> hello, javax.a.Provider<CachePrefs> common, javax.a.Provider<NotificationContract> channelRegistrar, javax.a.Provider<SessionState> config, javax.a.Provider<ApiCaller> client, javax.a.Provider<DeviceTokenManager> tokenStore) {  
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
  
  public static b.MembersInjector<DeviceTokenPostJob> create(javax.a.Provider<ApiService> api, javax.a.Provider<Bus> bus, javax.a.Provider<HelloRepository> hello, javax.a.Provider<CachePrefs> common, javax.a.Provider<NotificationContract> channelRegistrar, javax.a.Provider<SessionState> config, javax.a.Provider<ApiCaller> client, javax.a.Provider<DeviceTokenManager> tokenStore) {  
    return new DeviceTokenPostJobMembersInjector(api, bus, hello, common, channelRegistrar, config, client, tokenStore);
  }

  /**
   * The fields are set in declaration order, one get each; a null target throws before any
   * assignment is made.
   */
  public void injectFields(DeviceTokenPostJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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

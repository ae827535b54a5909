/*
 * Fills the three package-private transient fields of a BookmarksJob (api, bus, client) from
 * matching Providers; injectMembers delegates to injectFields, and create is a static factory
 * equal to the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

public final class BookmarksJobMembersInjector implements dagger.MembersInjector<BookmarksJob> {
  private final javax.inject.Provider<ApiService> api;
  private final javax.inject.Provider<Bus> bus;
  private final javax.inject.Provider<ApiCaller> client;

  /**
   * The asserts only run when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails later on get().
   */
  public BookmarksJobMembersInjector(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus, javax.inject.Provider<ApiCaller> client) {  
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
    assert client != null;
    this.client = client;
  }

  @Override
  public void injectMembers(BookmarksJob instance) {  
    injectFields(instance);
  }
  
  public static dagger.MembersInjector<BookmarksJob> create(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus, javax.inject.Provider<ApiCaller> client) {  
    return new BookmarksJobMembersInjector(api, bus, client);
  }

  public void injectFields(BookmarksJob instance) {  
    // A null job throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
    instance.client = client.get();
  }
}

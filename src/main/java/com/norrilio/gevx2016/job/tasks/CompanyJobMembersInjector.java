/*
 * Assigns a CompanyJob's package-private api and bus fields from two Providers, calling get() on
 * each once per injection; create is a static factory equal to the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

public final class CompanyJobMembersInjector implements dagger.MembersInjector<CompanyJob> {
  private final javax.inject.Provider<ApiService> api;
  private final javax.inject.Provider<Bus> bus;

  public CompanyJobMembersInjector(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus) {  
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  @Override
  public void injectMembers(CompanyJob instance) {  
    injectFields(instance);
  }
  
  public static dagger.MembersInjector<CompanyJob> create(javax.inject.Provider<ApiService> api, javax.inject.Provider<Bus> bus) {  
    return new CompanyJobMembersInjector(api, bus);
  }

  public void injectFields(CompanyJob instance) {  
    // A null job throws NullPointerException before any provider is used; the field names here
    // must stay in step with CompanyJob's.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

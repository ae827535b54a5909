/*
 * Assigns a CompanyCategoriesJob's package-private api and bus fields from two Providers, with one
 * get() per provider on each injection; create is a static factory equal to the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class CompanyCategoriesJobMembersInjector implements dagger.MembersInjector<CompanyCategoriesJob> {
  private final Provider<ApiService> api;

  private final Provider<Bus> bus;

  public CompanyCategoriesJobMembersInjector(Provider<ApiService> api, Provider<Bus> bus) {  
    assert api != null;
    this.api = api;
    assert bus != null;
    this.bus = bus;
  }

  @Override
  public void injectMembers(CompanyCategoriesJob instance) {  
    injectFields(instance);
  }
  
  public static dagger.MembersInjector<CompanyCategoriesJob> create(Provider<ApiService> api, Provider<Bus> bus) {  
    return new CompanyCategoriesJobMembersInjector(api, bus);
  }

  public void injectFields(CompanyCategoriesJob instance) {  
    // A null job throws before either provider is called; the asserts in the constructor only
    // check anything when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = api.get();
    instance.bus = bus.get();
  }
}

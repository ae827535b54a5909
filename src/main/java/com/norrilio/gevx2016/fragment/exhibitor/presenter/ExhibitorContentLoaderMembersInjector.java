/*
 * Assigns ExhibitorContentLoader's package-private dependency fields from five Providers. Each
 * field gets one get() call every time injectMembers runs. create is a static factory that matches
 * the constructor. The asserts check the providers for null only when Java assertions are enabled.
 */
package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import android.content.Context;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExhibitorContentLoaderMembersInjector implements MembersInjector<ExhibitorContentLoader> {
  private final Provider<JobDispatcher> dataManagerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<CachePrefs> cacheProvider;
  private final Provider<EventManager> helperProvider;
  private final Provider<Context> contextProvider;

  public ExhibitorContentLoaderMembersInjector(Provider<JobDispatcher> dataManagerProvider, Provider<Bus> busProvider, Provider<CachePrefs> cacheProvider, Provider<EventManager> helperProvider, Provider<Context> contextProvider) {  

    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ExhibitorContentLoader> create(Provider<JobDispatcher> dataManagerProvider, Provider<Bus> busProvider, Provider<CachePrefs> cacheProvider, Provider<EventManager> helperProvider, Provider<Context> contextProvider) {
      return new ExhibitorContentLoaderMembersInjector(dataManagerProvider, busProvider, cacheProvider, helperProvider, contextProvider);
  }



  /**
   * ExhibitorContentLoader calls this through the app component inside its constructor and then
   * uses bus immediately, so bus must be assigned here before that call returns.
   */
  @Override
  public void injectMembers(ExhibitorContentLoader instance) {  
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() again, so whether loaders share one instance depends on how each
    // provider is scoped.
    instance.dataManager = dataManagerProvider.get();
    instance.bus = busProvider.get();
    instance.cache = cacheProvider.get();
    instance.helper = helperProvider.get();
    instance.context = contextProvider.get();
  }

}

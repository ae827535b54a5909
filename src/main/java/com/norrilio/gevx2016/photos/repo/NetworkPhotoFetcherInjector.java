/*
 * Dagger members injector that fills NetworkPhotoFetcher's three injected fields from providers,
 * taking one value from each provider on every injectMembers call.
 */
package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkPhotoFetcherInjector implements MembersInjector<NetworkPhotoFetcher> {
  private final Provider<JobDispatcher> storeProvider;
  private final Provider<Bus> busProvider;
  private final Provider<EventManager> settingsProvider;

  public NetworkPhotoFetcherInjector(Provider<JobDispatcher> storeProvider, Provider<Bus> busProvider, Provider<EventManager> settingsProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert storeProvider != null;
    this.storeProvider = storeProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
  }

  @Override
  public void injectMembers(NetworkPhotoFetcher instance) {  
    // Rejects null explicitly rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.store = storeProvider.get();    
    instance.bus = busProvider.get();    
    instance.settings = settingsProvider.get();  
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NetworkPhotoFetcher> create(Provider<JobDispatcher> storeProvider, Provider<Bus> busProvider, Provider<EventManager> settingsProvider) {  
    return new NetworkPhotoFetcherInjector(storeProvider, busProvider, settingsProvider);
  }

}

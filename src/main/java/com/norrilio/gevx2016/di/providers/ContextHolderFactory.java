/*
 * Assembles a PubnubManager from three injected inputs, a ResourceProvider, CachePrefs and a
 * HelloConfigProvider, passed in that order to AppModule.providePubnubManager. Each get() pulls
 * one value from every provider and calls the module again, and this class holds no instance.
 * HelloControllerFactory, MeetingsManagerFactory and NotificationManagerFactory accept a Provider
 * of PubnubManager, a type this factory satisfies.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import javax.inject.Provider;

public final class ContextHolderFactory implements Factory<PubnubManager> {
  private final AppModule module;

  private final Provider<ResourceProvider> scheduleManagerProvider;

  private final Provider<CachePrefs> commonToolsProvider;

  private final Provider<HelloConfigProvider> helloStoreProvider;

  public ContextHolderFactory(
      AppModule module, 
      Provider<ResourceProvider> scheduleManagerProvider, 
      Provider<CachePrefs> commonToolsProvider, 
      Provider<HelloConfigProvider> helloStoreProvider) {  
    // The asserts guard the constructor only with -ea; without it, a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert scheduleManagerProvider != null;
    this.scheduleManagerProvider = scheduleManagerProvider;
    assert commonToolsProvider != null;
    this.commonToolsProvider = commonToolsProvider;
    assert helloStoreProvider != null;
    this.helloStoreProvider = helloStoreProvider;
  }

  @Override
  public PubnubManager get() {  
    // Providers are called left to right: ResourceProvider, CachePrefs, then HelloConfigProvider.
    return Preconditions.checkNotNull(
        module.providePubnubManager(scheduleManagerProvider.get(), commonToolsProvider.get(), helloStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubnubManager> create(
      AppModule module, 
      Provider<ResourceProvider> scheduleManagerProvider, 
      Provider<CachePrefs> commonToolsProvider, 
      Provider<HelloConfigProvider> helloStoreProvider) {
    return new ContextHolderFactory(module, scheduleManagerProvider, commonToolsProvider, helloStoreProvider);
  }
}

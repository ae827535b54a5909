package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import javax.inject.Provider;

/**
 * Factory that builds a BannerController from the bus, CachePrefs, JobDispatcher and AppExecutors
 * via AppModule.provideBannerController.
 */
public final class BannerFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final Provider<Bus> apiProvider;

  private final Provider<CachePrefs> contextProvider;

  private final Provider<JobDispatcher> dataStoreProvider;

  private final Provider<AppExecutors> messageStoreProvider;

  public BannerFactory(
      AppModule module,
      Provider<Bus> apiProvider,
      Provider<CachePrefs> contextProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<AppExecutors> messageStoreProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert messageStoreProvider != null;
    this.messageStoreProvider = messageStoreProvider;
  }

  public BannerController get() {
    // All four providers are asked again on each call, in the positional order provideBannerController takes
    // them. This order must stay in step with the constructor parameters, since the providers are
    // matched only by position. A null controller from the module throws with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideBannerController(
            apiProvider.get(),
            contextProvider.get(),
            dataStoreProvider.get(),
            messageStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BannerController> create(
      AppModule module,
      Provider<Bus> apiProvider,
      Provider<CachePrefs> contextProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<AppExecutors> messageStoreProvider) {
    return new BannerFactory(
        module, apiProvider, contextProvider, dataStoreProvider, messageStoreProvider);
  }
}

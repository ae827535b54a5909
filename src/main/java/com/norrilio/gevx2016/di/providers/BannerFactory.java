package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.a.b_2;
import javax.a.a_2;

/**
 * Factory that builds a BannerController from the bus, CachePrefs, JobDispatcher and AppExecutors
 * via AppModule.provideBanner.
 */
public final class BannerFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<b_2> apiProvider;

  private final a_2<CachePrefs> contextProvider;

  private final a_2<JobDispatcher> dataStoreProvider;

  private final a_2<AppExecutors> messageStoreProvider;

  public BannerFactory(
      AppModule module,
      a_2<b_2> apiProvider,
      a_2<CachePrefs> contextProvider,
      a_2<JobDispatcher> dataStoreProvider,
      a_2<AppExecutors> messageStoreProvider) {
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

  @Override
  public Object b() {
    return get();
  }

  public BannerController get() {
    // All four providers are asked again on each call, in the positional order provideBanner takes
    // them. This order must stay in step with the constructor parameters, since the providers are
    // matched only by position. A null controller from the module throws with the message below.
    return b.a.e_2.a(
        module.provideBanner(
            apiProvider.b(),
            contextProvider.b(),
            dataStoreProvider.b(),
            messageStoreProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<BannerController> create(
      AppModule module,
      a_2<b_2> apiProvider,
      a_2<CachePrefs> contextProvider,
      a_2<JobDispatcher> dataStoreProvider,
      a_2<AppExecutors> messageStoreProvider) {
    return new BannerFactory(
        module, apiProvider, contextProvider, dataStoreProvider, messageStoreProvider);
  }
}

package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import javax.a.a_2;

/**
 * Factory that builds a SessionState from four dependencies via AppModule.provideExtraData.
 */
public final class ExtraDataFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<UIConfigManager> commonProvider;

  private final a_2<CachePrefs> contextProvider;

  private final a_2<JobDispatcher> dataStoreProvider;

  private final a_2<AppExecutors> messageStoreProvider;

  public ExtraDataFactory(
      AppModule module,
      a_2<UIConfigManager> commonProvider,
      a_2<CachePrefs> contextProvider,
      a_2<JobDispatcher> dataStoreProvider,
      a_2<AppExecutors> messageStoreProvider) {
    assert module != null;
    this.module = module;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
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

  public SessionState get() {
    // Every call asks all four providers in the argument order provideExtraData expects:
    // UIConfigManager, CachePrefs, JobDispatcher, AppExecutors. Reordering the constructor
    // parameters without reordering these calls would feed the wrong provider into the wrong slot
    // wherever the types match. A null result throws with the message below.
    return b.a.e_2.a(
        module.provideExtraData(
            commonProvider.b(),
            contextProvider.b(),
            dataStoreProvider.b(),
            messageStoreProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SessionState> create(
      AppModule module,
      a_2<UIConfigManager> commonProvider,
      a_2<CachePrefs> contextProvider,
      a_2<JobDispatcher> dataStoreProvider,
      a_2<AppExecutors> messageStoreProvider) {
    return new ExtraDataFactory(
        module, commonProvider, contextProvider, dataStoreProvider, messageStoreProvider);
  }
}

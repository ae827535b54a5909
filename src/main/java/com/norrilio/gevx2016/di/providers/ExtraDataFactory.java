package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import javax.inject.Provider;

/**
 * Factory that builds a SessionState from four dependencies via AppModule.provideSessionState.
 */
public final class ExtraDataFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final Provider<UIConfigManager> commonProvider;

  private final Provider<CachePrefs> contextProvider;

  private final Provider<JobDispatcher> dataStoreProvider;

  private final Provider<AppExecutors> messageStoreProvider;

  public ExtraDataFactory(
      AppModule module,
      Provider<UIConfigManager> commonProvider,
      Provider<CachePrefs> contextProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<AppExecutors> messageStoreProvider) {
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

  public SessionState get() {
    // Every call asks all four providers in the argument order provideSessionState expects:
    // UIConfigManager, CachePrefs, JobDispatcher, AppExecutors. Reordering the constructor
    // parameters without reordering these calls would feed the wrong provider into the wrong slot
    // wherever the types match. A null result throws with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSessionState(
            commonProvider.get(),
            contextProvider.get(),
            dataStoreProvider.get(),
            messageStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SessionState> create(
      AppModule module,
      Provider<UIConfigManager> commonProvider,
      Provider<CachePrefs> contextProvider,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<AppExecutors> messageStoreProvider) {
    return new ExtraDataFactory(
        module, commonProvider, contextProvider, dataStoreProvider, messageStoreProvider);
  }
}

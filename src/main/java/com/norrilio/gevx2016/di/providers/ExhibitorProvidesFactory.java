/*
 * Builds an ExhibitorContract by pulling one value from each of four providers and passing them to
 * AppModule.provideExhibitorContract. The providers are stored at construction and read only when
 * get() runs, so the dependencies are resolved on every call rather than once up front. The static
 * create method takes the same arguments as the constructor and does the same thing.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ContentSource;
import com.norrilio.gevx2016.helper.UpdateTracker;

import javax.inject.Provider;

public final class ExhibitorProvidesFactory implements Factory<ExhibitorContract> {
  private final AppModule module;
  private final Provider<JobDispatcher> dataProvider;
  private final Provider<ContentSource> exhibitorDataProvider;
  private final Provider<UpdateTracker> helperProvider;
  private final Provider<CachePrefs> commonProvider;

  public ExhibitorProvidesFactory(
      AppModule module,
      Provider<JobDispatcher> dataProvider,
      Provider<ContentSource> exhibitorDataProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<CachePrefs> commonProvider) {
    // The asserts only check for null when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert exhibitorDataProvider != null;
    this.exhibitorDataProvider = exhibitorDataProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
  }

  @Override
  public ExhibitorContract get() {
    // Providers are read left to right in the order of provideExhibitorContract's parameters, and
    // a null result from the module throws with the message below.
    return Preconditions.checkNotNull(
        module.provideExhibitorContract(dataProvider.get(), exhibitorDataProvider.get(), helperProvider.get(), commonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExhibitorContract> create(
      AppModule module,
      Provider<JobDispatcher> dataProvider,
      Provider<ContentSource> exhibitorDataProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<CachePrefs> commonProvider) {
    return new ExhibitorProvidesFactory(module, dataProvider, exhibitorDataProvider, helperProvider, commonProvider);
  }
}

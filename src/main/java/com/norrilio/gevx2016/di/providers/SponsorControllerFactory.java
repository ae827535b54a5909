/*
 * Produces a SponsorDataSource by combining a SponsorFetcher, an UpdateTracker and CachePrefs,
 * passed in that order to AppModule.provideSponsorDataSource. SponsorDaoFactory supplies the
 * SponsorFetcher type, and HelperUtilsFactory supplies the UpdateTracker type. Each get() fetches
 * all three again and re-runs the module, keeping no state beyond the providers.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcher;
import com.norrilio.gevx2016.helper.UpdateTracker;
import javax.inject.Provider;

public final class SponsorControllerFactory implements Factory<SponsorDataSource> {
  private final AppModule module;

  private final Provider<SponsorFetcher> sponsorDaoProvider;

  private final Provider<UpdateTracker> helperUtilsProvider;

  private final Provider<CachePrefs> commonToolsProvider;

  public SponsorControllerFactory(
      AppModule module, 
      Provider<SponsorFetcher> sponsorDaoProvider, 
      Provider<UpdateTracker> helperUtilsProvider, 
      Provider<CachePrefs> commonToolsProvider) {  
    // The asserts are checked only under -ea; otherwise a null provider breaks at the first get().
    assert module != null;
    this.module = module;
    assert sponsorDaoProvider != null;
    this.sponsorDaoProvider = sponsorDaoProvider;
    assert helperUtilsProvider != null;
    this.helperUtilsProvider = helperUtilsProvider;
    assert commonToolsProvider != null;
    this.commonToolsProvider = commonToolsProvider;
  }

  @Override
  public SponsorDataSource get() {  
    // Arguments resolve in order: fetcher, tracker, prefs. A null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSponsorDataSource(sponsorDaoProvider.get(), helperUtilsProvider.get(), commonToolsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SponsorDataSource> create(
      AppModule module, 
      Provider<SponsorFetcher> sponsorDaoProvider, 
      Provider<UpdateTracker> helperUtilsProvider, 
      Provider<CachePrefs> commonToolsProvider) {
    return new SponsorControllerFactory(module, sponsorDaoProvider, helperUtilsProvider, commonToolsProvider);
  }
}

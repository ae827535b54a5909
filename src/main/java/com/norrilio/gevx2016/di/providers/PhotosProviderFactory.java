/*
 * Supplies a PhotoDataSource built by the module's providePhotoDataSource from a JobDispatcher, a
 * PhotoFetcher, an UpdateTracker and a CachePrefs. Each get() reads the four providers once, in
 * that order, and passes the values to the module without keeping any of them. A null result
 * throws NullPointerException with the fixed message.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.photos.repo.PhotoFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a PhotoDataSource built by AppModule.providePhotoDataSource from a dispatcher, a
 * PhotoFetcher, an update tracker and cache prefs.
 */
public final class PhotosProviderFactory implements Factory<PhotoDataSource> {
  private final AppModule module;

  private final Provider<JobDispatcher> dataStoreProvider;

  /**
   * Takes the PhotoFetcher type that PhotoGalleryProviderFactory produces.
   */
  private final Provider<PhotoFetcher> photoRepositoryProvider;

  /**
   * Yields UpdateTracker, the type also fed to MergedMapProviderFactory and PeopleProviderFactory.
   */
  private final Provider<UpdateTracker> helperProvider;

  private final Provider<CachePrefs> appComponentProvider;

  public PhotosProviderFactory(
      AppModule module,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<PhotoFetcher> photoRepositoryProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<CachePrefs> appComponentProvider) {
    // These null checks run only with assertions enabled; otherwise the first get() throws
    // instead.
    assert module != null;
    this.module = module;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public PhotoDataSource get() {
    return providePhotoGallery();
  }

  public PhotoDataSource providePhotoGallery() {
    // Arguments are fetched left to right, so the dispatcher is obtained before the fetcher, the
    // tracker and the prefs.
    return Preconditions.checkNotNull(
        module.providePhotoDataSource(dataStoreProvider.get(), photoRepositoryProvider.get(), helperProvider.get(), appComponentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The four provider types all differ, so passing them out of order does not compile.
   */
  public static Factory<PhotoDataSource> create(
      AppModule module,
      Provider<JobDispatcher> dataStoreProvider,
      Provider<PhotoFetcher> photoRepositoryProvider,
      Provider<UpdateTracker> helperProvider,
      Provider<CachePrefs> appComponentProvider) {
    return new PhotosProviderFactory(module, dataStoreProvider, photoRepositoryProvider, helperProvider, appComponentProvider);
  }
}

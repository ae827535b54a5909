/*
 * Supplies a PhotoFetcher from the module's no-argument providePhotosRepository on every get(). If
 * the module returns null, it throws NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.photos.repo.PhotoFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its output type matches the PhotoFetcher input of PhotosProviderFactory.
 */
public final class PhotoGalleryProviderFactory implements Factory<PhotoFetcher> {
  private final AppModule module;

  public PhotoGalleryProviderFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoFetcher get() {
    return providePhotoRepository();
  }

  public PhotoFetcher providePhotoRepository() {
    return Preconditions.checkNotNull(
        module.providePhotosRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoFetcher> create(AppModule module) {
    return new PhotoGalleryProviderFactory(module);
  }
}

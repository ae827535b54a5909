/*
 * Builds a MenuRepository from two other MenuRepository instances and an UpdateTracker. Each get()
 * resolves all three providers and forwards their values to
 * AppModule.provideCachingMenuRepository. Both repository providers have the same type, so the
 * compiler cannot catch them being swapped, and their positions in the constructor, create and get
 * must stay aligned.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import javax.inject.Provider;

/**
 * Factory that combines two MenuRepository sources and an UpdateTracker through
 * AppModule.provideCachingMenuRepository.
 */
public final class CombinedDataFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * This is passed as the first repository argument, and exchanging it with secondProvider would
   * still compile.
   */
  private final Provider<MenuRepository> firstProvider;

  private final Provider<MenuRepository> secondProvider;

  private final Provider<UpdateTracker> helperProvider;

  public CombinedDataFactory(
      AppModule module,
      Provider<MenuRepository> firstProvider,
      Provider<MenuRepository> secondProvider,
      Provider<UpdateTracker> helperProvider) {
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * The providers are resolved left to right: first, then second, then helper. The module result
   * must be non-null, or checkNotNull throws.
   */
  public MenuRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCachingMenuRepository(
            firstProvider.get(), secondProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MenuRepository> create(
      AppModule module,
      Provider<MenuRepository> firstProvider,
      Provider<MenuRepository> secondProvider,
      Provider<UpdateTracker> helperProvider) {
    // create only forwards to the constructor, so the same argument order and non-null
    // expectations apply.
    return new CombinedDataFactory(module, firstProvider, secondProvider, helperProvider);
  }
}
